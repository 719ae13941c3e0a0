package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Google Analytics hit builders: a screen-view hit is an empty map.
 */
public class HitBuilders {

    public static class AppViewBuilder {
        public Map<String, String> build() {
            // Empty, unlike the library's builder, whose map already holds the screen-view hit
            // type.
            return new HashMap<String, String>();
        }
    }
}

package org.taptwo.android.widget;

/**
 * Replacement for the ViewFlow library's title provider: an adapter that names each page.
 */
public interface TitleProvider {

    String getTitle(int position);
}

package com.google.android.gcm;

import android.content.Context;

/**
 * Stand-in for the Google Cloud Messaging client, for a device without the push service: the
 * checks pass, there is never a registration id (an empty string) and the device is never
 * registered.
 */
public final class GCMRegistrar {

    private GCMRegistrar() {
    }

    public static void checkDevice(Context context) {
    }

    public static void checkManifest(Context context) {
    }

    public static String getRegistrationId(Context context) {
        return "";
    }

    /**
     * The GCM library asks the service for an id here; this stub sends nothing, so none ever
     * arrives.
     */
    public static void register(Context context, String... senderIds) {
    }

    public static void unregister(Context context) {
    }

    public static boolean isRegistered(Context context) {
        return false;
    }

    public static boolean isRegisteredOnServer(Context context) {
        return false;
    }
}

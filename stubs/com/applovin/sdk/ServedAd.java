/* Stand-in for the AppLovin SDK: whether an ad is served; a test setting, not part of the SDK. */
package com.applovin.sdk;

public final class ServedAd {

    private static volatile boolean available;

    private ServedAd() {
    }

    /** Makes later preloads receive an ad (true) or fail with NO_FILL (false). */
    public static void serve(boolean available) {
        ServedAd.available = available;
    }

    public static boolean isAvailable() {
        return available;
    }
}

/* Stand-in for the AppLovin SDK: initialization state, written from the adapter's calls only. */
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinSdk {

    /** Called once the SDK is initialized. */
    @FunctionalInterface
    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    private static AppLovinSdkConfiguration configuration;

    private AppLovinSdk() {
    }

    /**
     * Initializes the SDK once with the given key and calls back at once (on the caller's thread).
     * Later calls keep the first configuration. A null or empty key throws and calls nothing.
     */
    public static void initialize(Context context, String sdkKey, boolean verbose,
            SdkInitializationListener listener) {
        if (sdkKey == null || sdkKey.isEmpty()) {
            throw new IllegalArgumentException("No SDK key specified");
        }
        AppLovinSdkConfiguration config;
        synchronized (AppLovinSdk.class) {
            if (configuration == null) {
                configuration = new AppLovinSdkConfiguration();
            }
            config = configuration;
        }
        if (listener != null) {
            listener.onSdkInitialized(config);
        }
    }

    public static synchronized boolean isInitialized() {
        return configuration != null;
    }

    /** For tests: forgets initialization and clears the served ad. */
    public static synchronized void reset() {
        configuration = null;
        ServedAd.serve(false);
    }
}

/* Stand-in for the AppLovin SDK: load error codes reported by the stand-in. */
package com.applovin.sdk;

public final class AppLovinErrorCodes {

    /** No ad is being served. */
    public static final int NO_FILL = 204;
    /** The SDK has not been initialized. */
    public static final int SDK_DISABLED = -1;

    private AppLovinErrorCodes() {
    }
}

/* Stand-in for the AppLovin SDK: the configuration handed to the init callback. */
package com.applovin.sdk;

public final class AppLovinSdkConfiguration {

    private final String sdkKey;

    AppLovinSdkConfiguration(String sdkKey) {
        this.sdkKey = sdkKey;
    }

    public String getSdkKey() {
        return sdkKey;
    }
}

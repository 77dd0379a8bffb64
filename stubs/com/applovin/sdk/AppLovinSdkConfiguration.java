/* Stand-in for the AppLovin SDK: the configuration handed to the init callback. */
package com.applovin.sdk;

public final class AppLovinSdkConfiguration {
}

/* Stand-in for the AppLovin SDK: click callback. */
package com.applovin.sdk;

@FunctionalInterface
public interface AppLovinAdClickListener {
    void adClicked(AppLovinAd ad);
}

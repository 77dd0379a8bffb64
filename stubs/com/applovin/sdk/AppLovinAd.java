/* Stand-in for the AppLovin SDK: a loaded ad. */
package com.applovin.sdk;

public class AppLovinAd {

    private final String zoneId;

    public AppLovinAd(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneId() {
        return zoneId;
    }
}

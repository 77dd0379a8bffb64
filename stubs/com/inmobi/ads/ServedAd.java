/* Stand-in for the InMobi SDK: the ad that loads receive; a test setting, not part of the SDK. */
package com.inmobi.ads;

public final class ServedAd {

    private static volatile ServedAd served;

    private final String bidValue;
    private final String title;
    private final String description;
    private final String ctaText;
    private final String iconUrl;

    public ServedAd(String bidValue) {
        this(bidValue, null, null, null, null);
    }

    public ServedAd(String bidValue, String title, String description, String ctaText, String iconUrl) {
        this.bidValue = bidValue;
        this.title = title;
        this.description = description;
        this.ctaText = ctaText;
        this.iconUrl = iconUrl;
    }

    /** Makes later loads receive this ad; null means no fill. */
    public static void serve(ServedAd ad) {
        served = ad;
    }

    static ServedAd served() {
        return served;
    }

    String getBidValue() {
        return bidValue;
    }

    String getTitle() {
        return title;
    }

    String getDescription() {
        return description;
    }

    String getCtaText() {
        return ctaText;
    }

    String getIconUrl() {
        return iconUrl;
    }
}

/* Stand-in for the LevelPlay SDK (not in the real SDK): the ad every load serves; tests set it. */
package com.unity3d.mediation;

public final class ServedAd {

    private static volatile ServedAd served;

    private final Double revenue;

    public ServedAd(Double revenue) {
        this.revenue = revenue;
    }

    public Double getRevenue() {
        return revenue;
    }

    /** Sets the ad that later loads receive; null means no fill. */
    public static void serve(ServedAd ad) {
        served = ad;
    }

    static ServedAd current() {
        return served;
    }
}

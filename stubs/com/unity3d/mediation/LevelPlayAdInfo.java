/* Stand-in for the LevelPlay SDK: details of a loaded ad. */
package com.unity3d.mediation;

public final class LevelPlayAdInfo {

    private final String adUnitId;
    private final Double revenue;

    public LevelPlayAdInfo(String adUnitId, Double revenue) {
        this.adUnitId = adUnitId;
        this.revenue = revenue;
    }

    /** May be null. */
    public Double getRevenue() {
        return revenue;
    }

    @Override
    public String toString() {
        return "LevelPlayAdInfo{adUnitId=" + adUnitId + ", revenue=" + revenue + "}";
    }
}

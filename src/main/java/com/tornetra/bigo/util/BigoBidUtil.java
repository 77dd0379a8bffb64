package com.tornetra.bigo.util;

import sg.bigo.ads.api.AdBid;

/**
 * Reads the price that Bigo bids for a loaded ad. Callers scale it for the host themselves.
 */
public class BigoBidUtil {

    public static double extractPrice(AdBid adBid) {
        return adBid.getPrice();
    }
}

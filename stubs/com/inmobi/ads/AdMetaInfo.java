/* Stand-in for the InMobi SDK: bid info of a loaded ad. */
package com.inmobi.ads;

import org.json.JSONException;
import org.json.JSONObject;

public class AdMetaInfo {

    private final String bidValue;

    AdMetaInfo(String bidValue) {
        this.bidValue = bidValue;
    }

    /** A new object holding "bidValue" as a String (absent when the served bid is null). */
    public JSONObject getBidInfo() {
        JSONObject info = new JSONObject();
        try {
            info.put("bidValue", bidValue);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return info;
    }

    /** The bid parsed as a number; 0 when it is null or not numeric. */
    public double getBid() {
        try {
            return Double.parseDouble(bidValue);
        } catch (RuntimeException e) {
            return 0;
        }
    }
}

/* Stand-in for the mediation host: a native ad as an ad source hands it to the host. */
package com.tornetra.common.bean;

import com.tornetra.common.base.BaseNative;

public class TAdNativeInfo extends AdNativeInfo {
    public int adt;
    public long ttl;
    public double price;
    /** The adapter that loaded the ad and takes its view registration. */
    public BaseNative source;
}

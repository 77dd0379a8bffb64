package com.tornetra.bigo.util;

import com.tornetra.common.base.BaseNative;
import com.tornetra.common.bean.TAdNativeInfo;

import sg.bigo.ads.api.NativeAd;

/**
 * Turns a loaded Bigo native ad into the info the host filters and renders.
 */
public class BigoNativeConverter {

    public static TAdNativeInfo convert(NativeAd nativeAd, int adt, long ttl, BaseNative source) {
        TAdNativeInfo info = new TAdNativeInfo();
        info.title = nativeAd.getTitle();
        info.description = nativeAd.getDescription();
        info.callToAction = nativeAd.getCallToAction();
        info.iconUrl = nativeAd.getIconUrl();
        info.adt = adt;
        info.ttl = ttl;
        info.source = source;
        return info;
    }
}

package com.tornetra.inmobi.holder;

import android.content.Context;

import com.cloud.sdk.commonutil.util.HSCoreUtil;
import com.inmobi.ads.InMobiNative;
import com.tornetra.common.base.BaseNative;
import com.tornetra.common.bean.TAdNativeInfo;

/**
 * Turns a loaded InMobi native ad into the info the host filters and renders.
 */
public class PltatformUtil {

    public static TAdNativeInfo getAdNativeInfo(InMobiNative nativeAd, int adt, long ttl, BaseNative source, double price) {
        TAdNativeInfo info = new TAdNativeInfo();
        info.title = nativeAd.getAdTitle();
        info.description = nativeAd.getAdDescription();
        info.callToAction = nativeAd.getAdCtaText();
        info.iconUrl = nativeAd.getAdIconUrl();
        // The primary view is the ad's media; it reports the impression and clicks to InMobi.
        Context context = HSCoreUtil.getContext();
        if (context != null) {
            info.mediaView = nativeAd.getPrimaryViewOfWidth(context, null, null,
                    context.getResources().getDisplayMetrics().widthPixels);
        }
        info.adt = adt;
        info.ttl = ttl;
        info.price = price;
        info.source = source;
        return info;
    }
}

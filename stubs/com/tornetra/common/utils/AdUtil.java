/* Stand-in for the mediation host: releases a native ad the host will not show. */
package com.tornetra.common.utils;

import android.view.ViewGroup;

import com.tornetra.common.bean.AdNativeInfo;
import com.tornetra.common.bean.TAdNativeInfo;

public class AdUtil {
    public static void release(AdNativeInfo info) {
        if (info == null) {
            return;
        }
        if (info.mediaView != null && info.mediaView.getParent() instanceof ViewGroup) {
            ((ViewGroup) info.mediaView.getParent()).removeView(info.mediaView);
        }
        info.mediaView = null;
        if (info instanceof TAdNativeInfo) {
            ((TAdNativeInfo) info).source = null;
        }
    }
}

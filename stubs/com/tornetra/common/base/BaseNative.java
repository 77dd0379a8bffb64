/*
 * Stand-in for the mediation host: the base of a native adapter. The adapter collects the ads the
 * host's filter keeps in mNatives; the host then registers its views for one of them.
 */
package com.tornetra.common.base;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.tornetra.common.bean.AdNativeInfo;
import com.tornetra.common.bean.Network;
import com.tornetra.common.bean.TAdNativeInfo;
import com.tornetra.common.utils.AdLogUtil;
import com.tornetra.common.utils.AdUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseNative extends BaseAd {
    /** filter's answer for an ad with no title, which the host cannot show. */
    public static final int FILTER_NO_TITLE = 40001;

    protected final List<TAdNativeInfo> mNatives = new ArrayList<>();
    protected int mAdt;

    protected BaseNative(Context context, Network network, int adt) {
        super(context, network);
        mAdt = adt;
    }

    @Override
    void startLoad() {
        initNative();
        onNativeAdStartLoad();
    }

    protected void adLoaded(List<TAdNativeInfo> natives) {
        loaded(natives);
    }

    /** 0 keeps the info; any other value is the reason the host rejects it. */
    protected int filter(TAdNativeInfo info) {
        return info == null || TextUtils.isEmpty(info.title) ? FILTER_NO_TITLE : 0;
    }

    protected void logTrigerShow(AdNativeInfo info) {
        AdLogUtil.Log().d("host", "trigger show" + getLogString() + " title = " + (info == null ? null : info.title));
    }

    @Override
    public void destroyAd() {
        super.destroyAd();
        for (TAdNativeInfo info : mNatives) {
            AdUtil.release(info);
        }
        mNatives.clear();
    }

    protected abstract void initNative();

    protected abstract void onNativeAdStartLoad();

    public abstract void registerViewForInteraction(ViewGroup adLayout, List<View> clickViews, AdNativeInfo info);

    public abstract void unregisterView(AdNativeInfo info);
}

/* Stand-in for the mediation host: the base of an interstitial adapter. */
package com.tornetra.common.base;

import android.app.Activity;
import android.content.Context;

import com.tornetra.common.bean.Network;

public abstract class BaseInterstitial extends BaseAd {

    protected BaseInterstitial(Context context, Network network) {
        super(context, network);
    }

    public void show(Activity activity) {
        onInterstitialShow(activity);
    }

    @Override
    void startLoad() {
        initInterstitial();
        onInterstitialStartLoad();
    }

    public abstract boolean isLoaded();

    protected abstract void initInterstitial();

    protected abstract void onInterstitialStartLoad();

    protected abstract void onInterstitialShow(Activity activity);
}

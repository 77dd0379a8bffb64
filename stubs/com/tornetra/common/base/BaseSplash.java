/* Stand-in for the mediation host: the base of a splash adapter, whose view T the host places. */
package com.tornetra.common.base;

import android.content.Context;
import android.view.View;

import com.tornetra.common.bean.Network;

public abstract class BaseSplash<T extends View> extends BaseAd {

    protected BaseSplash(Context context, Network network) {
        super(context, network);
    }

    public T getSplashView() {
        return getSplash();
    }

    public void show() {
        onSplashShow();
    }

    @Override
    void startLoad() {
        onSplashStartLoad();
    }

    /** The splash has run its full time. */
    protected void onTimeReach() {
        timeReach();
    }

    /** The user skipped the splash. */
    protected void onSkipClick() {
        skip();
    }

    protected abstract T getSplash();

    protected abstract void onSplashStartLoad();

    protected abstract void onSplashShow();
}

/* Stand-in for the mediation host: the base of a banner adapter, whose view T the host places. */
package com.tornetra.common.base;

import android.content.Context;
import android.view.View;

import com.tornetra.common.bean.Network;

public abstract class BaseBanner<T extends View> extends BaseAd {

    protected BaseBanner(Context context, Network network) {
        super(context, network);
    }

    /** The banner's view, for the host's layout; the load builds it first. */
    public T getBannerView() {
        return getBanner();
    }

    public void show() {
        showBanner();
    }

    @Override
    void startLoad() {
        getBanner();
        onBannerLoad();
    }

    @Override
    public void destroyAd() {
        super.destroyAd();
        onBannerDestroy();
    }

    protected abstract T getBanner();

    protected abstract void showBanner();

    protected abstract void onBannerLoad();

    protected abstract void onBannerDestroy();
}

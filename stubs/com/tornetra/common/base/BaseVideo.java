/* Stand-in for the mediation host: the base of a rewarded video adapter. */
package com.tornetra.common.base;

import android.app.Activity;
import android.content.Context;

import com.tornetra.common.bean.Network;

public abstract class BaseVideo extends BaseAd {

    protected BaseVideo(Context context, Network network) {
        super(context, network);
    }

    public void show(Activity activity) {
        onVideoShow(activity);
    }

    @Override
    void startLoad() {
        initVideo();
        onVideoStartLoad();
    }

    protected void onReward() {
        reward();
    }

    public abstract boolean isLoaded();

    protected abstract void initVideo();

    protected abstract void onVideoStartLoad();

    protected abstract void onVideoShow(Activity activity);
}

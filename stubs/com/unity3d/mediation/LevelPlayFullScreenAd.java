/* Stand-in for the LevelPlay SDK: full-screen ad base and the load check shared with the banner. */
package com.unity3d.mediation;

import android.app.Activity;

public abstract class LevelPlayFullScreenAd<L extends LevelPlayFullScreenAdListener> {

    private final String adUnitId;
    private L listener;
    private LevelPlayAdInfo readyInfo;

    protected LevelPlayFullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setListener(L listener) {
        this.listener = listener;
    }

    /** Synchronous; a failed load leaves no ad ready. */
    public void loadAd() {
        readyInfo = load(adUnitId, listener);
    }

    public boolean isAdReady() {
        return readyInfo != null;
    }

    /** Ready: displayed, (rewarded), closed, and no longer ready. Not ready: display failed. */
    public void showAd(Activity activity) {
        LevelPlayAdInfo info = readyInfo;
        readyInfo = null;
        L l = listener;
        if (info == null) {
            LevelPlay.log("show " + adUnitId + ": not ready");
            if (l != null) {
                l.onAdDisplayFailed(new LevelPlayAdError(LevelPlayAdError.ERROR_NOT_READY,
                        "no ad is ready"), new LevelPlayAdInfo(adUnitId, null));
            }
            return;
        }
        LevelPlay.log("show " + adUnitId);
        if (l != null) {
            l.onAdDisplayed(info);
            onShown(l, info);
            l.onAdClosed(info);
        }
    }

    /** Called between onAdDisplayed and onAdClosed. */
    protected void onShown(L listener, LevelPlayAdInfo info) {
    }

    /**
     * The load check shared with the banner: reports onAdLoadFailed (not initialized, no fill) or
     * onAdLoaded to a non-null listener, and returns the loaded ad's info or null on failure.
     */
    public static LevelPlayAdInfo load(String adUnitId, LevelPlayAdListener listener) {
        LevelPlayAdError error = null;
        ServedAd served = ServedAd.current();
        if (!LevelPlay.isInitialized()) {
            error = new LevelPlayAdError(LevelPlayAdError.ERROR_NOT_INITIALIZED,
                    "LevelPlay is not initialized");
        } else if (served == null) {
            error = new LevelPlayAdError(LevelPlayAdError.ERROR_NO_FILL, "no fill");
        }
        if (error != null) {
            LevelPlay.log("load " + adUnitId + " failed: " + error);
            if (listener != null) {
                listener.onAdLoadFailed(error);
            }
            return null;
        }
        LevelPlayAdInfo info = new LevelPlayAdInfo(adUnitId, served.getRevenue());
        LevelPlay.log("load " + adUnitId + " loaded: " + info);
        if (listener != null) {
            listener.onAdLoaded(info);
        }
        return info;
    }
}

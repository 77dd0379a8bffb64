/* Stand-in for the LevelPlay SDK: a banner ad view. */
package com.unity3d.mediation.banner;

import android.content.Context;
import android.widget.FrameLayout;

import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.LevelPlayAdSize;
import com.unity3d.mediation.LevelPlayFullScreenAd;

public class LevelPlayBannerAdView extends FrameLayout {

    private final String adUnitId;
    private LevelPlayAdSize adSize = LevelPlayAdSize.BANNER;
    private LevelPlayBannerAdViewListener listener;
    private LevelPlayAdInfo loadedInfo;

    public LevelPlayBannerAdView(Context context, String adUnitId) {
        super(context);
        this.adUnitId = adUnitId;
        setClickable(true);
    }

    public void setAdSize(LevelPlayAdSize adSize) {
        this.adSize = adSize;
    }

    public LevelPlayAdSize getAdSize() {
        return adSize;
    }

    public void setBannerListener(LevelPlayBannerAdViewListener listener) {
        this.listener = listener;
    }

    /** Synchronous; on success reports onAdLoaded then onAdDisplayed. */
    public void loadAd() {
        LevelPlayBannerAdViewListener l = listener;
        loadedInfo = LevelPlayFullScreenAd.load(adUnitId, l);
        if (loadedInfo != null && l != null) {
            l.onAdDisplayed(loadedInfo);
        }
    }

    /** Drops the listener and the loaded ad. */
    public void destroy() {
        listener = null;
        loadedInfo = null;
    }

    /** Runs any OnClickListener, then reports onAdClicked while an ad is loaded. */
    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        LevelPlayBannerAdViewListener l = listener;
        if (loadedInfo != null && l != null) {
            l.onAdClicked(loadedInfo);
            return true;
        }
        return handled;
    }
}

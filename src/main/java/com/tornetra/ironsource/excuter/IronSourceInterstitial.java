/*
 * Adapts a LevelPlay interstitial ad to the BaseInterstitial lifecycle. initInterstitial builds
 * one listener that maps SDK callbacks to the base class's loaded, failed, impression, click,
 * close and show-error events. onInterstitialStartLoad initialises the SDK with the network's
 * application id. On success it creates the ad once with that listener and loads it. Showing,
 * readiness and timeout handling all rely on the ad's isAdReady, and destroyAd drops both the ad
 * and the listener so the next cycle starts fresh.
 */
package com.tornetra.ironsource.excuter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.tornetra.common.base.BaseInterstitial;
import com.tornetra.common.bean.Network;
import com.tornetra.common.bean.TAdErrorCode;
import com.tornetra.common.utils.AdLogUtil;
import com.tornetra.ironsource.check.ExistsCheck;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.LevelPlayConfiguration;
import com.unity3d.mediation.LevelPlayInitError;
import com.unity3d.mediation.LevelPlayInitListener;
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAd;
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener;

public class IronSourceInterstitial extends BaseInterstitial {

    /**
     * Created on the first successful init and then reused; null means no load has reached the SDK
     * since construction or destroyAd.
     */
    private LevelPlayInterstitialAd interstitialAd;
    /**
     * Built by initInterstitial and handed to the ad when the ad is created, so it has to exist
     * before the first successful init for callbacks to arrive.
     */
    private LevelPlayInterstitialAdListener adListener;

    private String logTag = "IronSourceInterstitial";

    public IronSourceInterstitial(Context context, Network network) {
        super(context, network);
    }

    @Override
    protected void initInterstitial() {
        if (adListener == null) {
            adListener = new LevelPlayInterstitialAdListener() {

                @Override
                public void onAdLoaded(LevelPlayAdInfo levelPlayAdInfo) {
                    AdLogUtil.Log().d(logTag, "onAdLoaded, levelPlayAdInfo=" + levelPlayAdInfo.toString());
                    Double price = levelPlayAdInfo.getRevenue();
                    // Positive revenue is scaled by 100000, so 0.0015 becomes 150.0; null or zero
                    // leaves the price unset.
                    if (price != null && price > 0) {
                        setEcpmPrice(price * 1000 * 100);
                    }
                    adLoaded();
                }

                @Override
                public void onAdLoadFailed(LevelPlayAdError levelPlayAdError) {
                    AdLogUtil.Log().w(logTag, "onAdLoadFailed, levelPlayAdError=" + levelPlayAdError.toString());
                    adFailedToLoad(new TAdErrorCode(levelPlayAdError.getErrorCode(), levelPlayAdError.getErrorMessage()));
                }

                @Override
                public void onAdDisplayed(LevelPlayAdInfo levelPlayAdInfo) {
                    AdLogUtil.Log().w(logTag, "onAdDisplayed, levelPlayAdInfo=" + levelPlayAdInfo);
                    adImpression(null);
                }

                @Override
                public void onAdDisplayFailed(LevelPlayAdError levelPlayAdError, LevelPlayAdInfo levelPlayAdInfo) {
                    AdLogUtil.Log().w(logTag, "onAdDisplayFailed, levelPlayAdInfo=" + levelPlayAdInfo + ", LevelPlayAdError =" + levelPlayAdError);
                    onAdShowError(new TAdErrorCode(levelPlayAdError.getErrorCode(), levelPlayAdError.getErrorMessage()));
                }

                @Override
                public void onAdClicked(LevelPlayAdInfo levelPlayAdInfo) {
                    AdLogUtil.Log().w(logTag, "onAdClicked, levelPlayAdInfo=" + levelPlayAdInfo);
                    adClicked(null);
                }

                @Override
                public void onAdClosed(LevelPlayAdInfo levelPlayAdInfo) {
                    AdLogUtil.Log().w(logTag, "onAdClosed, levelPlayAdInfo=" + levelPlayAdInfo);
                    // Close is forwarded to the base class; the ad object stays and is reused by
                    // the next load.
                    adClosed();
                }

                @Override
                public void onAdInfoChanged(LevelPlayAdInfo levelPlayAdInfo) {
                    // Info changes are logged and raise no event.
                    AdLogUtil.Log().w(logTag, "onAdInfoChanged, levelPlayAdInfo=" + levelPlayAdInfo);
                }
            };
        }
    }

    @Override
    protected void onInterstitialStartLoad() {
        // A missing network fails the load at once with a local error code instead of attempting
        // init.
        if (mNetwork == null) {
            adFailedToLoad(new TAdErrorCode(30003, "network is null"));
            return;
        }
        ExistsCheck.initIronSource(mNetwork.getApplicationId(), new LevelPlayInitListener() {
            @Override
            public void onInitSuccess(LevelPlayConfiguration levelPlayConfiguration) {
                // Later loads keep the seat id and listener captured when the ad was first created
                // here.
                if (interstitialAd == null) {
                    interstitialAd = new LevelPlayInterstitialAd(mNetwork.getCodeSeatId());
                    interstitialAd.setListener(adListener);
                }
                // Runs on every successful init, including repeat loads on an existing ad.
                interstitialAd.loadAd();
            }

            @Override
            public void onInitFailed(LevelPlayInitError levelPlayInitError) {
                adFailedToLoad(new TAdErrorCode(levelPlayInitError.getErrorCode(), levelPlayInitError.getErrorMessage()));
            }
        });
    }

    @Override
    protected void onInterstitialShow(Activity activity) {
        // A missing network, an empty seat id, no ad, or an ad not ready yet is each reported as a
        // show error instead of calling the SDK.
        if (mNetwork == null || TextUtils.isEmpty(mNetwork.getCodeSeatId()) || interstitialAd == null || !interstitialAd.isAdReady()) {
            onAdShowError(TAdErrorCode.ERROR_SHOW_EXCEPTION);
            return;
        }

        // A null activity skips showing without raising any event.
        if (activity != null) {
            interstitialAd.showAd(activity);
        }
    }

    @Override
    public boolean isLoaded() {
        return interstitialAd != null && interstitialAd.isAdReady();
    }

    @Override
    public void destroyAd() {
        super.destroyAd();
        AdLogUtil.Log().d("iron_source_log", "destroy " + getLogString());
        // With both fields cleared, a later load builds a new ad, and initInterstitial must run
        // again to supply its listener.
        interstitialAd = null;
        adListener = null;
    }

    @Override
    public void onTimeOut() {
        // An ad that became ready by the time the timeout fires is reported as loaded; only
        // otherwise does the base class handle the timeout.
        if (isLoaded()) {
            adLoaded();
        } else {
            super.onTimeOut();
        }
    }
}

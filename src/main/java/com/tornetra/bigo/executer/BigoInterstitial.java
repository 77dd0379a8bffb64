/*
 * Wraps a Bigo InterstitialAd as a BaseInterstitial. initInterstitial creates the load and
 * interaction listeners, each only if it is missing. onInterstitialStartLoad checks the ids and
 * initializes the SDK; loadInterstitial then builds a new loader for each request. onAdLoaded
 * stores the ad, reports its price and calls adLoaded, so isLoaded simply means an ad is held.
 * onInterstitialShow checks the ad, the listener and expiry, then attaches the interaction
 * listener just before showing. destroyAd releases the ad and clears both listeners, so
 * initInterstitial must run again before another load.
 */
package com.tornetra.bigo.executer;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.tornetra.bigo.check.ExistsCheck;
import com.tornetra.bigo.util.BigoBidUtil;
import com.tornetra.common.base.BaseInterstitial;
import com.tornetra.common.bean.Network;
import com.tornetra.common.bean.TAdErrorCode;
import com.tornetra.common.utils.AdLogUtil;

import sg.bigo.ads.api.AdBid;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdInteractionListener;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.InterstitialAd;
import sg.bigo.ads.api.InterstitialAdLoader;
import sg.bigo.ads.api.InterstitialAdRequest;

public class BigoInterstitial extends BaseInterstitial {

    /**
     * Assigned by onAdLoaded, even when that callback passes null, and released in destroyAd.
     */
    private InterstitialAd interstitialAd;
    private AdInteractionListener interactionListener;
    private AdLoadListener<InterstitialAd> loadListener;

    public BigoInterstitial(Context context, Network network) {
        super(context, network);
    }


    private void loadInterstitial(String slotId) {
        // loadListener is null until initInterstitial runs and again after destroyAd; either case
        // fails with ERROR_AD_REQUEST_FAILED.
        if (loadListener == null) {
            adFailedToLoad(TAdErrorCode.ERROR_AD_REQUEST_FAILED);
            return;
        }
        InterstitialAdRequest request = new InterstitialAdRequest.Builder().withSlotId(slotId).build();
        // A new loader is built for each request, and the shared loadListener receives its result.
        InterstitialAdLoader loader = new InterstitialAdLoader.Builder()
                .withAdLoadListener(loadListener)
                .build();
        loader.loadAd(request);
    }

    private void reportPrice(InterstitialAd interstitialAd) {
        AdBid adBid = interstitialAd.getBid();
        if (adBid != null) {
            double price = BigoBidUtil.extractPrice(adBid);
            AdLogUtil.Log().i("bigo_log", "onAdLoad，bigo price:" + price);
            // The bid price is scaled by 100: a bid of 1.2 is stored as 120.0. With no bid, no
            // price is set.
            setEcpmPrice(price * 100d);
        }
    }

    @Override
    public void destroyAd() {
        super.destroyAd();
        if (interstitialAd != null) {
            // The listener is detached before destroy so that a late callback cannot reach this
            // object.
            interstitialAd.setAdInteractionListener(null);
            interstitialAd.destroy();
            interstitialAd = null;
        }

        loadListener = null;
        interactionListener = null;
    }

    @Override
    protected void initInterstitial() {
        if (loadListener == null) {
            loadListener = new AdLoadListener<InterstitialAd>() {

                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    AdLogUtil.Log().i("bigo_log", "Bigo Ads onAdLoaded");
                    // The field is assigned before the null check, so a null result also drops any
                    // earlier ad and isLoaded becomes false.
                    BigoInterstitial.this.interstitialAd = interstitialAd;

                    if (interstitialAd != null) {
                        reportPrice(interstitialAd);
                        adLoaded();
                    } else {
                        adFailedToLoad(TAdErrorCode.ERROR_AD_REQUEST_FAILED);
                    }
                }

                @Override
                public void onError(AdError adError) {
                    AdLogUtil.Log().w("bigo_log", "Bigo Ads Load onError");

                    // A null AdError falls back to the generic request-failed code.
                    adFailedToLoad(adError == null ? TAdErrorCode.ERROR_AD_REQUEST_FAILED :
                            new TAdErrorCode(adError.getCode(), adError.getMessage()));
                }
            };
        }

        if (interactionListener == null) {
            interactionListener = new AdInteractionListener() {
                @Override
                public void onAdClicked() {
                    AdLogUtil.Log().i("bigo_log", "Bigo Ads onAdClicked");
                    adClicked(null);
                }

                @Override
                public void onAdClosed() {
                    AdLogUtil.Log().i("bigo_log", "Bigo Ads onAdClosed");
                    adClosed();
                }

                @Override
                public void onAdError(AdError adError) {
                    AdLogUtil.Log().w("bigo_log", "Bigo Ads onAdError");

                    // Display-time errors are reported as show errors, with ERROR_SHOW_EXCEPTION
                    // when the SDK gives no AdError.
                    onAdShowError(adError == null ? TAdErrorCode.ERROR_SHOW_EXCEPTION :
                            new TAdErrorCode(adError.getCode(), adError.getMessage()));
                }

                @Override
                public void onAdImpression() {
                    AdLogUtil.Log().i("bigo_log", "Bigo Ads onAdImpression");
                    adImpression(null);
                }

                @Override
                public void onAdOpened() {
                    AdLogUtil.Log().i("bigo_log", "Bigo Ads onAdOpened");
                    //no need to implement it
                }
            };
        }
    }

    @Override
    public boolean isExpired() {
        if (super.isExpired()) {
            return true;
        }

        if (interstitialAd != null) {
            // Once the base check passes, the held ad decides; with no ad this returns false.
            return interstitialAd.isExpired();
        }

        return false;
    }

    @Override
    public boolean isLoaded() {
        return interstitialAd != null;
    }

    @Override
    protected void onInterstitialShow(Activity activity) {
        // Checks run in order: a missing ad or listener gives ERROR_SHOW_EXCEPTION first, and only
        // after that is expiry checked.
        if (interstitialAd == null || interactionListener == null) {
            onAdShowError(TAdErrorCode.ERROR_SHOW_EXCEPTION);
            return;
        }

        if (isExpired()) {
            onAdShowError(TAdErrorCode.ERROR_FILL_FAILED_WiTH_EXPIRED);
            return;
        }

        // The interaction listener is attached at show time rather than at load, so click, close
        // and impression events only flow while showing.
        interstitialAd.setAdInteractionListener(interactionListener);
        interstitialAd.show(activity);
    }

    @Override
    protected void onInterstitialStartLoad() {
        if(mNetwork == null) {
            adFailedToLoad(TAdErrorCode.ERROR_AD_REQUEST_FAILED);
            return;
        }

        final String appId = mNetwork.getApplicationId();
        final String sourceId = mNetwork.getCodeSeatId();

        // A missing app id or slot id fails as a source-init error before the SDK is touched.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(sourceId)) {
            adFailedToLoad(TAdErrorCode.ERROR_AD_SOURCE_INIT_FAILED);
            return;
        }

        ExistsCheck.initBigo(appId, new ExistsCheck.BigoInitCallback() {
            @Override
            public void onCompleted() {
                AdLogUtil.Log().i("bigo_log", "Bigo Ads Init onCompleted");
                loadInterstitial(sourceId);
            }

            @Override
            public void onFailed() {
                AdLogUtil.Log().w("bigo_log", "Bigo Ads Init onFailed");
                adFailedToLoad(TAdErrorCode.ERROR_AD_SOURCE_INIT_FAILED);
            }
        });
    }
}

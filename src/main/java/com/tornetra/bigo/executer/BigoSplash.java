/*
 * Adapts the Bigo splash ad SDK to the BaseSplash lifecycle. The constructor builds the load and
 * interaction listeners once. onSplashStartLoad checks the app id and slot id, initializes Bigo
 * through ExistsCheck and then loads, and the load listener stores the ad, sets its price and
 * calls adLoaded. onSplashShow attaches the interaction listener and shows the ad on the top
 * activity, and the SDK callbacks are forwarded as click, close, impression, time-reached and skip
 * events. Since the listeners are only built in the constructor, an instance that has been through
 * destroyAd fails any later load or show.
 */
package com.tornetra.bigo.executer;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.cloud.sdk.commonutil.util.HSCoreUtil;
import com.cloud.sdk.commonutil.util.LifecycleUtil;
import com.tornetra.bigo.check.ExistsCheck;
import com.tornetra.bigo.util.BigoBidUtil;
import com.tornetra.common.base.BaseSplash;
import com.tornetra.common.bean.Network;
import com.tornetra.common.bean.TAdErrorCode;
import com.tornetra.common.utils.AdLogUtil;

import sg.bigo.ads.api.AdBid;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.SplashAd;
import sg.bigo.ads.api.SplashAdInteractionListener;
import sg.bigo.ads.api.SplashAdLoader;
import sg.bigo.ads.api.SplashAdRequest;

public class BigoSplash extends BaseSplash<View> {
    private SplashAd splashAd;
    private AdLoadListener<SplashAd> loadListener;
    private SplashAdInteractionListener interactionListener;

    public BigoSplash(Context context, Network network) {
        super(context, network);
        // Listeners are built here rather than in a separate init hook, so they exist before any
        // load begins.
        initListeners();
    }

    private void initListeners() {
        if (loadListener == null) {
            loadListener = new AdLoadListener<SplashAd>() {
                @Override
                public void onAdLoaded(SplashAd splashAd) {
                    AdLogUtil.Log().i("bigo_log", "Bigo Ads onAdLoaded");
                    // Assigned before the null check, so a null delivery also replaces any ad held
                    // from an earlier load.
                    BigoSplash.this.splashAd = splashAd;
                    if (splashAd != null) {
                        // The price is set before adLoaded, so the eCPM is already stored when the
                        // loaded notification is sent.
                        applyBidPrice(splashAd);
                        adLoaded();
                    }else {
                        adFailedToLoad(TAdErrorCode.ERROR_AD_REQUEST_FAILED);
                    }

                }

                @Override
                public void onError(AdError adError) {
                    AdLogUtil.Log().w("bigo_log", "Bigo Ads Load onError");
                    adFailedToLoad(adError == null ? TAdErrorCode.ERROR_AD_REQUEST_FAILED :
                            new TAdErrorCode(adError.getCode(), adError.getMessage()));
                }
            };
        }

        if (interactionListener == null) {
            interactionListener = new SplashAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    AdLogUtil.Log().i("bigo_log", "Bigo Ads onAdClick");
                    // The splash has no per-ad info object, so click and impression events carry
                    // null.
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
                    // Errors after loading are show errors. The show code is used when the SDK
                    // passes no error.
                    onAdShowError(adError==null? TAdErrorCode.ERROR_SHOW_EXCEPTION:new TAdErrorCode(adError.getCode(), adError.getMessage()));
                }

                @Override
                public void onAdFinished() {
                    AdLogUtil.Log().i("bigo_log", "Bigo Ads onAdFinished");
                    // A finished splash goes to onTimeReach while a skip goes to onSkipClick, so
                    // the base class gets distinct events for the two endings.
                    onTimeReach();
                }

                @Override
                public void onAdImpression() {
                    AdLogUtil.Log().i("bigo_log", "Bigo Ads onAdImpression");
                    adImpression(null);
                }

                @Override
                public void onAdOpened() {
                    AdLogUtil.Log().i("bigo_log", "Bigo Ads onAdOpened");
                }

                @Override
                public void onAdSkipped() {
                    AdLogUtil.Log().i("bigo_log", "Bigo Ads onAdSkipped");
                    onSkipClick();
                }
            };
        }
    }

    @Override
    protected View getSplash() {
        // Returns a blank View on the application context, or null when no context is available;
        // the Bigo ad itself is displayed by show(activity) in onSplashShow, not inside this view.
        return HSCoreUtil.getContext() != null
                ? new View(HSCoreUtil.getContext().getApplicationContext()) : null;
    }

    @Override
    protected void onSplashStartLoad() {
        if (mNetwork == null) {
            adFailedToLoad(TAdErrorCode.ERROR_AD_REQUEST_FAILED);
            return;
        }
        String appId = mNetwork.getApplicationId();
        String codeSeatId = mNetwork.getCodeSeatId();
        // A missing id is reported as a source init failure, unlike the request failure used when
        // no network is set.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(codeSeatId)) {
            adFailedToLoad(TAdErrorCode.ERROR_AD_SOURCE_INIT_FAILED);
            return;
        }
        // The request is only sent from onCompleted, after Bigo init succeeds; init failure ends
        // the load with an init error.
        ExistsCheck.initBigo(appId, new ExistsCheck.BigoInitCallback() {
            @Override
            public void onCompleted() {
                AdLogUtil.Log().i("bigo_log", "Bigo Ads Init onCompleted");
                loadWithSlotId(codeSeatId);

            }

            @Override
            public void onFailed() {
                AdLogUtil.Log().w("bigo_log", "Bigo Ads Init onFailed");
                adFailedToLoad(TAdErrorCode.ERROR_AD_SOURCE_INIT_FAILED);

            }
        });

    }

    private void loadWithSlotId(String slotId) {
        // loadListener is null after destroyAd, and nothing rebuilds it, so a load on a destroyed
        // instance is reported as failed.
        if (loadListener == null) {
            adFailedToLoad(TAdErrorCode.ERROR_AD_REQUEST_FAILED);
            return;
        }

        SplashAdRequest request = new SplashAdRequest.Builder()
                .withSlotId(slotId)
                .build();
        SplashAdLoader loader =
                new SplashAdLoader.Builder()
                        .withAdLoadListener(loadListener)
                        .build();
        loader.loadAd(request);
    }


    @Override
    protected void onSplashShow() {
        // Any exception thrown in this block, including from the SDK's show call, is logged and
        // reported as a show error rather than propagated.
        try {
            if (splashAd == null || interactionListener == null) {
                onAdShowError(TAdErrorCode.ERROR_SHOW_EXCEPTION);
                return;
            }
            // isExpired combines the base class's expiry with the splash ad's own flag.
            if (isExpired()) {
                onAdShowError(TAdErrorCode.ERROR_FILL_FAILED_WiTH_EXPIRED);
                return;
            }

            Activity activity = LifecycleUtil.getTopActivity();
            // Attached right before show so every display event of this ad reaches the wrapper.
            splashAd.setAdInteractionListener(interactionListener);
            splashAd.show(activity);
        } catch (Exception e) {
            AdLogUtil.Log().e("bigo_log", "Bigo onSplashShow error:" + e.getMessage());
            onAdShowError(TAdErrorCode.ERROR_SHOW_EXCEPTION);
        }
    }

    @Override
    public void destroyAd() {
        super.destroyAd();
        if (splashAd != null) {
            // The listener is detached before destroy so the SDK has no path back into this
            // wrapper afterwards.
            splashAd.setAdInteractionListener(null);
            splashAd.destroy();
            splashAd = null;
        }
        loadListener = null;
        interactionListener = null;
    }

    @Override
    public boolean isExpired() {
        if (super.isExpired()) {
            return true;
        }
        // The base class's expiry takes precedence; with no ad held this check reports not
        // expired.
        return splashAd == null ? false : splashAd.isExpired();
    }

    private void applyBidPrice(SplashAd splashAd){
        AdBid bid = splashAd.getBid();
        if (bid != null) {
            double price = BigoBidUtil.extractPrice(bid);
            AdLogUtil.Log().i("bigo_log", "onAdLoad，bigo price:" + price);
            // The extracted price is multiplied by 100 before it is stored, so 0.8 becomes 80.0;
            // without a bid the stored price is left unchanged.
            setEcpmPrice(price * 100);
        }
    }

}

/*
 * Adapts the Bigo reward video SDK to the BaseVideo lifecycle. initVideo builds the load and
 * reward listeners once and keeps them in fields. onVideoStartLoad checks the app id and slot id
 * and initializes Bigo through ExistsCheck, and only then does loadWithSlotId send a request. The
 * load listener stores the ad, sets its price and calls adLoaded. onVideoShow checks expiry,
 * attaches the reward listener and shows the ad on the given activity, and the SDK callbacks are
 * forwarded as click, close, impression and reward events until destroyAd clears the ad and both
 * listeners.
 */
package com.tornetra.bigo.executer;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.tornetra.bigo.check.ExistsCheck;
import com.tornetra.bigo.util.BigoBidUtil;
import com.tornetra.common.base.BaseVideo;
import com.tornetra.common.bean.Network;
import com.tornetra.common.bean.TAdErrorCode;
import com.tornetra.common.utils.AdLogUtil;

import sg.bigo.ads.api.AdBid;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.RewardAdInteractionListener;
import sg.bigo.ads.api.RewardVideoAd;
import sg.bigo.ads.api.RewardVideoAdLoader;
import sg.bigo.ads.api.RewardVideoAdRequest;

public class BigoVideo extends BaseVideo {
    private RewardVideoAd rewardVideoAd;
    private RewardAdInteractionListener rewardListener;
    private AdLoadListener<RewardVideoAd> loadListener;

    public BigoVideo(Context context, Network network) {
        super(context, network);
    }

    @Override
    protected void initVideo() {

        // Each listener is created only when absent, so repeated initVideo calls keep the same
        // instances.
        if (loadListener == null) {
            loadListener = new AdLoadListener<RewardVideoAd>() {
                @Override
                public void onAdLoaded(RewardVideoAd rewardVideoAd) {
                    AdLogUtil.Log().i("bigo_log", "Bigo Ads onAdLoaded");
                    // Assigned before the null check, so a null delivery also clears any ad held
                    // from an earlier load and isLoaded turns false.
                    BigoVideo.this.rewardVideoAd = rewardVideoAd;
                    if (rewardVideoAd != null) {
                        // The price is set before adLoaded, so the eCPM is already stored when the
                        // loaded notification is sent.
                        applyBidPrice(rewardVideoAd);
                        adLoaded();
                    } else {
                        adFailedToLoad(TAdErrorCode.ERROR_AD_REQUEST_FAILED);
                    }

                }

                @Override
                public void onError(AdError adError) {
                    AdLogUtil.Log().w("bigo_log", "Bigo Ads Load onError");
                    // A null AdError maps to the generic request failure; otherwise the SDK's code
                    // and message are carried over.
                    adFailedToLoad(adError == null ? TAdErrorCode.ERROR_AD_REQUEST_FAILED :
                            new TAdErrorCode(adError.getCode(), adError.getMessage()));
                }
            };
        }

        if (rewardListener == null) {
            rewardListener = new RewardAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    AdLogUtil.Log().i("bigo_log", "Bigo Ads onAdClicked");
                    // The video has no per-ad info object, so click and impression events carry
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
                }

                @Override
                public void onAdRewarded() {
                    AdLogUtil.Log().i("bigo_log", "Bigo Ads onAdRewarded");
                    // The reward callback goes to onReward, separately from onAdClosed, so reward
                    // and close are reported as two events.
                    onReward();
                }
            };
        }

    }

    @Override
    public boolean isLoaded() {
        // True whenever an ad object is held, even an expired one; expiry is only checked in
        // onVideoShow.
        return rewardVideoAd != null;
    }

    @Override
    protected void onVideoShow(Activity activity) {
        if (rewardVideoAd != null && rewardListener != null) {
            // isExpired combines the base class's expiry with the video ad's own flag.
            if (isExpired()) {
                onAdShowError(TAdErrorCode.ERROR_FILL_FAILED_WiTH_EXPIRED);
                return;
            }
            // Attached right before show so the reward and other display events of this ad reach
            // the wrapper.
            rewardVideoAd.setAdInteractionListener(rewardListener);
            rewardVideoAd.show(activity);
        } else {
            // Reached when no ad is held, for example before load or after destroyAd, or when
            // initVideo never ran.
            onAdShowError(TAdErrorCode.ERROR_SHOW_EXCEPTION);
        }
    }


    @Override
    public void destroyAd() {
        super.destroyAd();
        if (rewardVideoAd != null) {
            // The listener is detached before destroy so the SDK has no path back into this
            // wrapper afterwards.
            rewardVideoAd.setAdInteractionListener(null);
            rewardVideoAd.destroy();
            rewardVideoAd = null;
        }
        loadListener = null;
        rewardListener = null;
    }

    @Override
    public boolean isExpired() {
        if (super.isExpired()) {
            return true;
        }
        // The base class's expiry takes precedence; with no ad held this check reports not
        // expired.
        return rewardVideoAd == null ? false : rewardVideoAd.isExpired();
    }

    @Override
    protected void onVideoStartLoad() {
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
        // loadListener is null after destroyAd or before initVideo; the load is then reported as
        // failed instead of being sent.
        if (loadListener == null) {
            adFailedToLoad(TAdErrorCode.ERROR_AD_REQUEST_FAILED);
            return;
        }
        RewardVideoAdRequest request = new RewardVideoAdRequest.Builder()
                .withSlotId(slotId)
                .build();
        RewardVideoAdLoader loader =
                new RewardVideoAdLoader.Builder()
                        .withAdLoadListener(loadListener)
                        .build();
        loader.loadAd(request);

    }

    private void applyBidPrice(RewardVideoAd rewardVideoAd) {
        AdBid bid = rewardVideoAd.getBid();
        if (bid != null) {
            double price = BigoBidUtil.extractPrice(bid);
            AdLogUtil.Log().i("bigo_log", "onAdLoad，bigo price:" + price);
            // The extracted price is multiplied by 100 before it is stored, so 2.0 becomes 200.0;
            // without a bid the stored price is left unchanged.
            setEcpmPrice(price * 100);
        }
    }
}

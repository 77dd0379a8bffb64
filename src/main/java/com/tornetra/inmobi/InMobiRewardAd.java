/*
 * Loads and shows an InMobi interstitial as a rewarded video under BaseVideo. onVideoStartLoad
 * checks network and context, initializes the SDK through ExistsCheck.initInmobi, then
 * createInterstitial parses the placement id and builds the InMobiInterstitial with its listener
 * before load() is called. On success the bid value, when it parses and is positive, sets the eCPM
 * price, and adLoaded is reported even if reading the price failed. isLoaded and onVideoShow both
 * require a created and ready interstitial, and the display, click, dismiss and reward callbacks
 * map to adImpression, adClicked, adClosed and onReward.
 */
package com.tornetra.inmobi;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.tornetra.common.base.BaseVideo;
import com.tornetra.common.bean.Network;
import com.tornetra.common.bean.TAdErrorCode;
import com.tornetra.common.utils.AdLogUtil;
import com.tornetra.inmobi.check.ExistsCheck;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.inmobi.sdk.SdkInitializationListener;

import java.math.BigDecimal;
import java.util.Map;

public class InMobiRewardAd extends BaseVideo {
    /**
     * Null until createInterstitial parses the placement id; both isLoaded and onVideoShow check
     * it.
     */
    private InMobiInterstitial interstitial;
    /**
     * Starts at 3 and is changed by setLoadType; in this class it only appears in log messages.
     */
    private int loadType = 3;

    public InMobiRewardAd(Context context, Network network) {
        super(context, network);
    }

    @Override
    protected void initVideo() {
    }

    @Override
    public boolean isLoaded() {
        // False before the interstitial is created and while the SDK reports it not ready.
        return null != interstitial && interstitial.isReady();
    }

    @Override
    protected void onVideoShow(Activity activity) {
        // When the ad cannot be shown, the failure goes to onAdShowError and show is not called.
        if (null != interstitial && interstitial.isReady()) {
            interstitial.show();
        } else {
            onAdShowError(TAdErrorCode.ERROR_SHOW_EXCEPTION);
            AdLogUtil.Log().e("inmobi", "onVideoShow show error,interstitial is null or not ready");
        }
    }

    @Override
    protected void onVideoStartLoad() {
        // Captured before SDK initialization so the callback can log how long initialization took.
        final long startTime = System.currentTimeMillis();
        Network network = mNetwork;
        if (null == network) {
            adFailedToLoad(new TAdErrorCode(30003, " network is null"));
            return;
        }
        // A null holder and a holder whose get() returns null are both reported as a null context.
        Context context = (mContext == null) ? null : mContext.get();
        if (context == null) {
            adFailedToLoad(new TAdErrorCode(30003, " context is null"));
            return;
        }

        // An initialization error fails the load with ERROR_AD_SOURCE_INIT_FAILED rather than the
        // error's message.
        ExistsCheck.initInmobi(context, network.getApplicationId(), new SdkInitializationListener() {
            @Override
            public void onInitializationComplete(Error error) {
                AdLogUtil.Log().d("inmobi", "InMobiInterstitialAd initTime " + (System.currentTimeMillis() - startTime) + " --> InMobiRewardAd --> loadType = " + loadType);
                if (null != error) {
                    adFailedToLoad(TAdErrorCode.ERROR_AD_SOURCE_INIT_FAILED);
                    return;
                }

                try {
                    createInterstitial(context, network.getCodeSeatId());
                } catch (Exception e) {
                    AdLogUtil.Log().e("inmobi", e.getMessage());
                    adFailedToLoad(TAdErrorCode.ERROR_AD_REQUEST_FAILED);
                    return;
                }
                // interstitial is null here when the placement id did not parse, which
                // createInterstitial has already reported.
                if (null == interstitial) {
                    return;
                }

                // The outcome arrives later through onAdLoadSucceeded or onAdLoadFailed.
                interstitial.load();
            }
        });
    }

    public void setLoadType(int loadType) {
        this.loadType = loadType;
    }

    /**
     * Parses the placement id as a long; a value such as "abc" reports error 30003 and returns
     * before interstitial is assigned.
     */
    private void createInterstitial(Context context, String placementId) {
        long codeSeatId;
        try {
            codeSeatId = Long.parseLong(placementId);
        } catch (Exception e) {
            adFailedToLoad(new TAdErrorCode(30003, "codeSeatId Exception"));
            return;
        }
        interstitial = new InMobiInterstitial(context, codeSeatId, new InterstitialAdEventListener() {
            @Override
            public void onAdLoadSucceeded(InMobiInterstitial inMobiInterstitial, AdMetaInfo adMetaInfo) {
                AdLogUtil.Log().d("inmobi", "InMobiReward --> onAdLoadSucceeded");
                try {
                    String bid = adMetaInfo.getBidInfo().getString("bidValue");
                    double priceEcpm = new BigDecimal(bid).doubleValue();
                    // Only a positive bid sets a price, scaled by 100: a bid of "2.5" gives 250;
                    // zero or a negative value leaves the price unchanged.
                    if (priceEcpm > 0) {
                        setEcpmPrice(priceEcpm * 100);
                    }
                } catch (Exception e) {
                    // A missing or non-numeric bid value is only logged, so the ad still counts as
                    // loaded, without a price.
                    AdLogUtil.Log().d("inmobi", Log.getStackTraceString(e));
                }
                adLoaded();
            }

            @Override
            public void onAdLoadFailed(InMobiInterstitial inMobiInterstitial, InMobiAdRequestStatus inMobiAdRequestStatus) {
                AdLogUtil.Log().d("inmobi", "InMobiReward --> onAdLoadFailed");
                adFailedToLoad(new TAdErrorCode(30003, inMobiAdRequestStatus.getMessage()));
            }

            // Does nothing; completion is handled in onAdLoadSucceeded.
            @Override
            public void onAdFetchSuccessful(InMobiInterstitial inMobiInterstitial, AdMetaInfo info) {

            }

            @Override
            public void onAdFetchFailed(InMobiInterstitial inMobiInterstitial, InMobiAdRequestStatus inMobiAdRequestStatus) {
                AdLogUtil.Log().d("inmobi", "InMobiReward --> Bid fetch failure : " + inMobiAdRequestStatus.getMessage() + " ----- loadType = " + loadType);

            }

            @Override
            public void onAdDisplayed(InMobiInterstitial inMobiInterstitial, AdMetaInfo info) {
                AdLogUtil.Log().d("inmobi", "InMobiReward --> onAdDisplayed");
                // Passes null because this class keeps no per-ad info object.
                adImpression(null);
            }

            @Override
            public void onAdDisplayFailed(InMobiInterstitial inMobiInterstitial) {
                AdLogUtil.Log().d("inmobi", "InMobiReward --> onAdDisplayFailed");
                onAdShowError(TAdErrorCode.ERROR_SHOW_EXCEPTION);
            }

            @Override
            public void onAdWillDisplay(InMobiInterstitial inMobiInterstitial) {
                AdLogUtil.Log().d("inmobi", "InMobiReward --> onAdWillDisplay");
            }

            @Override
            public void onAdDismissed(InMobiInterstitial inMobiInterstitial) {
                AdLogUtil.Log().d("inmobi", "InMobiReward --> onAdDismissed");
                adClosed();
            }

            @Override
            public void onAdClicked(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
                // The default handler runs before the click is logged and reported.
                super.onAdClicked(inMobiInterstitial, map);
                AdLogUtil.Log().d("inmobi", "InMobiReward --> onAdClicked");
                adClicked(null);
            }

            @Override
            public void onRewardsUnlocked(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
                AdLogUtil.Log().d("inmobi", "InMobiReward --> onRewardsUnlocked");
                // Unlocking rewards is the only event that calls onReward.
                onReward();
            }

            @Override
            public void onUserLeftApplication(InMobiInterstitial inMobiInterstitial) {
                AdLogUtil.Log().d("inmobi", "InMobiReward --> onUserLeftApplication");

            }
        });
    }
}

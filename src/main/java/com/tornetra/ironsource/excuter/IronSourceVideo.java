/*
 * Adapts a LevelPlay rewarded video ad to the BaseVideo lifecycle. initVideo builds one listener
 * that forwards SDK callbacks as loaded, failed, impression, show-error, click, close and reward
 * events. onVideoStartLoad initialises the SDK with the network's application id and, after init
 * succeeds, creates the rewarded ad once, wires in that listener and loads it. isLoaded,
 * onVideoShow and onTimeOut all depend on the ad's readiness, and destroyAd clears both fields so
 * a new ad and listener are built next time.
 */
package com.tornetra.ironsource.excuter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.tornetra.common.base.BaseVideo;
import com.tornetra.common.bean.Network;
import com.tornetra.common.bean.TAdErrorCode;
import com.tornetra.common.utils.AdLogUtil;
import com.tornetra.ironsource.check.ExistsCheck;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.LevelPlayConfiguration;
import com.unity3d.mediation.LevelPlayInitError;
import com.unity3d.mediation.LevelPlayInitListener;
import com.unity3d.mediation.rewarded.LevelPlayReward;
import com.unity3d.mediation.rewarded.LevelPlayRewardedAd;
import com.unity3d.mediation.rewarded.LevelPlayRewardedAdListener;

public class IronSourceVideo extends BaseVideo {
    /**
     * Null until the first successful init, and again after destroyAd.
     */
    private LevelPlayRewardedAd rewardedAd;
    /**
     * Made by initVideo and attached when the ad is created, so initVideo must run before a
     * successful init or the ad carries no listener.
     */
    private LevelPlayRewardedAdListener rewardedListener;

    private String logTag = "IronSourceVideo";

    public IronSourceVideo(Context context, Network network) {
        super(context, network);
    }

    @Override
    protected void initVideo() {
        if (rewardedListener == null) {
            rewardedListener = new LevelPlayRewardedAdListener() {
                @Override
                public void onAdLoaded(LevelPlayAdInfo levelPlayAdInfo) {
                    AdLogUtil.Log().d(logTag, "onAdLoaded, levelPlayAdInfo=" + levelPlayAdInfo);
                    Double price = levelPlayAdInfo.getRevenue();
                    // Only positive revenue sets a price, multiplied by 100000; revenue 0.004
                    // gives 400.0.
                    if (price != null && price > 0) {
                        setEcpmPrice(price * 1000 * 100);
                    }
                    // adLoaded follows the price update, so the price is in place when the loaded
                    // event fires.
                    adLoaded();
                }

                @Override
                public void onAdLoadFailed(LevelPlayAdError levelPlayAdError) {
                    AdLogUtil.Log().w(logTag, "onAdLoadFailed, levelPlayAdError=" + levelPlayAdError);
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
                    adClosed();
                }

                // Info changes are ignored entirely.
                @Override
                public void onAdInfoChanged(LevelPlayAdInfo levelPlayAdInfo) {
                }

                @Override
                public void onAdRewarded(LevelPlayReward levelPlayReward, LevelPlayAdInfo levelPlayAdInfo) {
                    // Earning the reward is forwarded through onReward; the reward details
                    // themselves are only logged.
                    AdLogUtil.Log().w(logTag, "onAdRewarded, levelPlayAdInfo=" + levelPlayAdInfo + ", reward = " + levelPlayReward);
                    onReward();
                }
            };
        }
    }

    @Override
    public boolean isLoaded() {
        return rewardedAd != null && rewardedAd.isAdReady();
    }

    @Override
    public void destroyAd() {
        super.destroyAd();
        AdLogUtil.Log().d("iron_source_log", "destroy " + getLogString());
        // Clearing both fields makes the next load create a fresh ad, and initVideo has to rebuild
        // the listener first.
        rewardedAd = null;
        rewardedListener = null;
    }

    @Override
    public void onTimeOut() {
        // A video that finished loading before the timeout counts as loaded rather than timed out.
        if (isLoaded()) {
            adLoaded();
        } else {
            super.onTimeOut();
        }
    }

    @Override
    protected void onVideoShow(Activity activity) {
        // Showing needs a network, a non-empty seat id and a ready ad; any gap becomes a show
        // error and the SDK is not called.
        if (mNetwork == null || TextUtils.isEmpty(mNetwork.getCodeSeatId()) || rewardedAd == null || !rewardedAd.isAdReady()) {
            onAdShowError(TAdErrorCode.ERROR_SHOW_EXCEPTION);
            return;
        }

        // With a null activity nothing is shown and no event is raised.
        if (activity != null) {
            rewardedAd.showAd(activity);
        }
    }

    @Override
    protected void onVideoStartLoad() {
        // Without a network the load fails immediately with a local code and message, skipping
        // init.
        if (mNetwork == null) {
            adFailedToLoad(new TAdErrorCode(30003, "network is null"));
            return;
        }
        ExistsCheck.initIronSource(mNetwork.getApplicationId(), new LevelPlayInitListener() {
            @Override
            public void onInitSuccess(LevelPlayConfiguration levelPlayConfiguration) {
                // The ad is built on the first successful init only; repeat loads reuse it with
                // the seat id and listener it was given then.
                if (rewardedAd == null) {
                    rewardedAd = new LevelPlayRewardedAd(mNetwork.getCodeSeatId());
                    rewardedAd.setListener(rewardedListener);
                }
                rewardedAd.loadAd();
            }

            @Override
            public void onInitFailed(LevelPlayInitError levelPlayInitError) {
                // Init errors surface as load failures, keeping the SDK's code and message.
                adFailedToLoad(new TAdErrorCode(levelPlayInitError.getErrorCode(), levelPlayInitError.getErrorMessage()));
            }
        });
    }
}

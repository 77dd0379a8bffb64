/*
 * Adapts AppLovin's incentivized interstitial to the BaseVideo lifecycle. initVideo creates the
 * interstitial for the network's code seat id, and creates each listener only once.
 * onVideoStartLoad passes the application id to ExistsCheck.initAppLovin and calls preload inside
 * its callback; loadListener then keeps the received ad in loadedAd. isLoaded and onVideoShow both
 * need the interstitial and loadedAd to be non-null. On show, the reward, display and click
 * listeners forward SDK events to the base class callbacks. After destroyAd the interstitial is
 * gone, so loading does nothing until initVideo runs again.
 */
package com.tornetra.applovin.excuter;

import android.app.Activity;
import android.content.Context;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.tornetra.applovin.check.ExistsCheck;
import com.tornetra.common.base.BaseVideo;
import com.tornetra.common.bean.Network;
import com.tornetra.common.bean.TAdErrorCode;
import com.tornetra.common.utils.AdLogUtil;

import java.util.Map;

public class AppLovinVideo extends BaseVideo {

    private final String logTag = "AppLovinVideo";
    /**
     * Set in adReceived and cleared in failedToReceiveAd; destroyAd does not clear it.
     */
    private AppLovinAd loadedAd;
    private AppLovinIncentivizedInterstitial incentivizedInterstitial;
    private AppLovinAdRewardListener rewardListener;

    /**
     * Built lazily in initVideo and handed to the SDK on every show; the playback callbacks are
     * empty.
     */
    private AppLovinAdVideoPlaybackListener playbackListener;
    private AppLovinAdDisplayListener displayListener;
    private AppLovinAdClickListener clickListener;
    private AppLovinAdLoadListener loadListener;

    public AppLovinVideo(Context context, Network network) {
        super(context, network);
    }

    @Override
    public void destroyAd() {
        super.destroyAd();
        // loadedAd is kept, but isLoaded turns false because it also needs the interstitial, and
        // onVideoStartLoad returns without any callback until initVideo recreates the
        // interstitial.
        incentivizedInterstitial = null;
        AdLogUtil.Log().d(logTag,"destroyAd " + getLogString());
    }

    @Override
    protected void initVideo() {
        // Each null check makes initVideo repeatable: later calls keep the same interstitial and
        // listener instances.
        if (incentivizedInterstitial == null) {
            incentivizedInterstitial = new AppLovinIncentivizedInterstitial(mNetwork.getCodeSeatId());
        }

        if (rewardListener == null) {
            rewardListener = new AppLovinAdRewardListener() {

                @Override
                public void userRewardVerified(AppLovinAd appLovinAd, Map map) {
                    AdLogUtil.Log().d(logTag,"userRewardVerified " + getLogString());
                    // Only a verified reward reaches onReward; over-quota, rejected and
                    // failed-validation results produce no callback at all.
                    onReward();
                }

                @Override
                public void userOverQuota(AppLovinAd appLovinAd, Map map) {
                }

                @Override
                public void userRewardRejected(AppLovinAd appLovinAd, Map map) {
                }

                @Override
                public void validationRequestFailed(AppLovinAd appLovinAd, int errorCode) {
                }
            };
        }

        if (playbackListener == null) {
            playbackListener = new AppLovinAdVideoPlaybackListener() {

                @Override
                public void videoPlaybackBegan(AppLovinAd appLovinAd) {
                }

                @Override
                public void videoPlaybackEnded(AppLovinAd appLovinAd, double percentViewed, boolean fullyWatched) {
                }
            };
        }

        if (displayListener == null) {
            displayListener = new AppLovinAdDisplayListener() {

                @Override
                public void adDisplayed(AppLovinAd appLovinAd) {
                    AdLogUtil.Log().d(logTag, "adDisplayed, " + getLogString());
                    // The display callback counts as the impression, and adHidden below is
                    // reported as the close.
                    adImpression(null);
                }

                @Override
                public void adHidden(AppLovinAd appLovinAd) {
                    AdLogUtil.Log().d(logTag, "adDisplayed, " + getLogString());
                    adClosed();
                }
            };
        }

        if (clickListener == null) {
            clickListener = appLovinAd -> {
                AdLogUtil.Log().d(logTag, "ad click, " + getLogString());
                adClicked(null);
            };
        }

        if (loadListener == null) {
            loadListener = new AppLovinAdLoadListener() {
                @Override
                public void adReceived(AppLovinAd appLovinAd) {
                    AdLogUtil.Log().d(logTag,"adReceived " + getLogString());
                    // The ad is stored before adLoaded so that anything calling isLoaded from that
                    // callback already sees true.
                    loadedAd = appLovinAd;
                    adLoaded();
                }

                @Override
                public void failedToReceiveAd(int errorCode) {
                    AdLogUtil.Log().d(logTag,"failedToReceiveAd i = " + errorCode + getLogString());
                    // Clearing on failure keeps an earlier ad from still counting as loaded after
                    // a failed reload.
                    loadedAd = null;
                    adFailedToLoad(new TAdErrorCode(errorCode, "AppLovinVideo --> failedToReceiveAd"));
                }
            };
        }
    }

    @Override
    public boolean isLoaded() {
        return null != incentivizedInterstitial && null != loadedAd;
    }

    @Override
    protected void onVideoShow(Activity activity) {
        // Showing needs a received ad; otherwise a show error is reported instead of calling the
        // SDK.
        if(null != incentivizedInterstitial && null != loadedAd){
            incentivizedInterstitial.show(loadedAd, rewardListener, playbackListener, displayListener, clickListener);
        } else {
            onAdShowError(TAdErrorCode.ERROR_SHOW_EXCEPTION);
            AdLogUtil.Log().e(logTag, "onVideoShow,incentivizedInterstitial is null");
        }
    }

    @Override
    protected void onVideoStartLoad() {
        // Both early returns report nothing to the base class, so the load just never completes.
        if (null == mNetwork || incentivizedInterstitial == null) {
            return;
        }
        //init sdk
        ExistsCheck.initAppLovin(mNetwork.getApplicationId(), configuration -> {
            // The try covers only the preload inside the init callback; an exception there becomes
            // ERROR_AD_REQUEST_FAILED.
            try {
                incentivizedInterstitial.preload(loadListener);
            } catch (Exception e) {
                AdLogUtil.Log().e(logTag, "onVideoStartLoad,initAppLovin error:" + e.getMessage());
                adFailedToLoad(TAdErrorCode.ERROR_AD_REQUEST_FAILED);
            }
        });

    }
}

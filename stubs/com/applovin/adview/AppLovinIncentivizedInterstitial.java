/* Stand-in for the AppLovin SDK: rewarded ad that loads and shows synchronously on the caller's thread. */
package com.applovin.adview;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinErrorCodes;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.ServedAd;

import java.util.HashMap;
import java.util.Map;

public class AppLovinIncentivizedInterstitial {

    /** The stand-in serves every zone alike. */
    public AppLovinIncentivizedInterstitial(String zoneId) {
    }

    /** Fails with SDK_DISABLED before init, NO_FILL when no ad is served, else receives a new ad. */
    public void preload(AppLovinAdLoadListener listener) {
        if (listener == null) {
            return;
        }
        if (!AppLovinSdk.isInitialized()) {
            listener.failedToReceiveAd(AppLovinErrorCodes.SDK_DISABLED);
        } else if (!ServedAd.isAvailable()) {
            listener.failedToReceiveAd(AppLovinErrorCodes.NO_FILL);
        } else {
            listener.adReceived(new AppLovinAd());
        }
    }

    /** Plays the ad through to the reward and close; null listeners are skipped. Clicks never come. */
    public void show(AppLovinAd ad, AppLovinAdRewardListener rewardListener,
            AppLovinAdVideoPlaybackListener playbackListener, AppLovinAdDisplayListener displayListener,
            AppLovinAdClickListener clickListener) {
        if (ad == null) {
            return;
        }
        if (displayListener != null) {
            displayListener.adDisplayed(ad);
        }
        if (playbackListener != null) {
            playbackListener.videoPlaybackBegan(ad);
            playbackListener.videoPlaybackEnded(ad, 100, true);
        }
        if (rewardListener != null) {
            Map<String, String> reward = new HashMap<>();
            reward.put("amount", "1");
            reward.put("currency", "coins");
            rewardListener.userRewardVerified(ad, reward);
        }
        if (displayListener != null) {
            displayListener.adHidden(ad);
        }
    }
}

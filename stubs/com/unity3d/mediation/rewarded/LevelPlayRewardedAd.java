/* Stand-in for the LevelPlay SDK: a rewarded ad; each show grants DEFAULT_REWARD. */
package com.unity3d.mediation.rewarded;

import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.LevelPlayFullScreenAd;

public class LevelPlayRewardedAd extends LevelPlayFullScreenAd<LevelPlayRewardedAdListener> {

    public static final LevelPlayReward DEFAULT_REWARD = new LevelPlayReward("reward", 1);

    public LevelPlayRewardedAd(String adUnitId) {
        super(adUnitId);
    }

    @Override
    protected void onShown(LevelPlayRewardedAdListener listener, LevelPlayAdInfo info) {
        listener.onAdRewarded(DEFAULT_REWARD, info);
    }
}

/* Stand-in for the LevelPlay SDK: rewarded ad callbacks. */
package com.unity3d.mediation.rewarded;

import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.LevelPlayFullScreenAdListener;

public interface LevelPlayRewardedAdListener extends LevelPlayFullScreenAdListener {

    void onAdRewarded(LevelPlayReward reward, LevelPlayAdInfo adInfo);
}

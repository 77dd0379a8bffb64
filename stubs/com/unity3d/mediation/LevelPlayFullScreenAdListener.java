/* Stand-in for the LevelPlay SDK: callbacks shared by interstitial and rewarded ad listeners. */
package com.unity3d.mediation;

public interface LevelPlayFullScreenAdListener extends LevelPlayAdListener {

    void onAdDisplayFailed(LevelPlayAdError error, LevelPlayAdInfo adInfo);

    void onAdClosed(LevelPlayAdInfo adInfo);

    void onAdInfoChanged(LevelPlayAdInfo adInfo);
}

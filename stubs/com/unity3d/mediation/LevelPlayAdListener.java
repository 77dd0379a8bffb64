/* Stand-in for the LevelPlay SDK: callbacks shared by banner and full-screen ad listeners. */
package com.unity3d.mediation;

public interface LevelPlayAdListener {

    void onAdLoaded(LevelPlayAdInfo adInfo);

    void onAdLoadFailed(LevelPlayAdError error);

    void onAdDisplayed(LevelPlayAdInfo adInfo);

    void onAdClicked(LevelPlayAdInfo adInfo);
}

/* Stand-in for the LevelPlay SDK: an interstitial ad. */
package com.unity3d.mediation.interstitial;

import com.unity3d.mediation.LevelPlayFullScreenAd;

public class LevelPlayInterstitialAd
        extends LevelPlayFullScreenAd<LevelPlayInterstitialAdListener> {

    public LevelPlayInterstitialAd(String adUnitId) {
        super(adUnitId);
    }
}

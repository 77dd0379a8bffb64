/* Stand-in for the LevelPlay SDK: interstitial ad callbacks. */
package com.unity3d.mediation.interstitial;

import com.unity3d.mediation.LevelPlayFullScreenAdListener;

public interface LevelPlayInterstitialAdListener extends LevelPlayFullScreenAdListener {
}

/* Stand-in for the InMobi SDK: interstitial (rewarded) ad shown synchronously on the caller's thread. */
package com.inmobi.ads;

import android.content.Context;

import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.inmobi.sdk.InMobiSdk;

import java.util.HashMap;
import java.util.Map;

public class InMobiInterstitial extends InMobiAdBase {

    private final InterstitialAdEventListener listener;
    private boolean ready;

    public InMobiInterstitial(Context context, long placementId, InterstitialAdEventListener listener) {
        super(context, placementId);
        this.listener = listener != null ? listener : new InterstitialAdEventListener() { };
    }

    public void load() {
        loadServedAd();
    }

    /** True after a successful load until shown. */
    public boolean isReady() {
        return ready;
    }

    /** When ready: will display, displayed, rewards unlocked, dismissed; else display failed. */
    public void show() {
        // Calls onAdDisplayFailed at once when not ready; every callback runs synchronously here,
        // and InMobi's SDK delivers them while its full-screen ad shows.
        if (!ready) {
            InMobiSdk.log("show " + placementId + " failed: not ready");
            listener.onAdDisplayFailed(this);
            return;
        }
        ready = false;
        InMobiSdk.log("show " + placementId);
        listener.onAdWillDisplay(this);
        listener.onAdDisplayed(this, metaInfo);
        // Fixed reward; InMobi's SDK sends the reward set up for the placement.
        Map<Object, Object> rewards = new HashMap<>();
        rewards.put("amount", 1);
        rewards.put("currency", "coins");
        listener.onRewardsUnlocked(this, rewards);
        listener.onAdDismissed(this);
    }

    @Override
    void onLoadFailed(InMobiAdRequestStatus status) {
        ready = false;
        listener.onAdLoadFailed(this, status);
    }

    @Override
    void onLoaded(AdMetaInfo info) {
        ready = true;
        listener.onAdFetchSuccessful(this, info);
        listener.onAdLoadSucceeded(this, info);
    }
}

/* Stand-in for the Bigo ads SDK: a loaded rewarded video ad. */
package sg.bigo.ads.api;

import android.app.Activity;

import sg.bigo.ads.BaseAd;

public final class RewardVideoAd extends BaseAd<RewardAdInteractionListener> {

    RewardVideoAd(double price) {
        super(price);
    }

    /**
     * Reports onAdOpened, onAdImpression, onAdRewarded and onAdClosed, or onAdError if destroyed,
     * expired or given no Activity.
     */
    public void show(Activity activity) {
        if (checkShowable(activity)) {
            reportOpened();
            reportImpression();
            RewardAdInteractionListener listener = activeListener();
            if (listener != null) {
                listener.onAdRewarded();
            }
            reportClosed();
        }
    }
}

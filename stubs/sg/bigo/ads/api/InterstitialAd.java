/* Stand-in for the Bigo ads SDK: a loaded interstitial ad. */
package sg.bigo.ads.api;

import android.app.Activity;

import sg.bigo.ads.BaseAd;

public final class InterstitialAd extends BaseAd<AdInteractionListener> {

    InterstitialAd(double price) {
        super(price);
    }

    /**
     * Reports onAdOpened, onAdImpression and onAdClosed, or onAdError if destroyed, expired or
     * given no Activity.
     */
    public void show(Activity activity) {
        if (checkShowable(activity)) {
            reportOpened();
            reportImpression();
            reportClosed();
        }
    }
}

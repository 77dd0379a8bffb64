/* Stand-in for the Bigo ads SDK: state shared by every ad format (bid, expiry, listener). */
package sg.bigo.ads;

import android.app.Activity;
import android.os.SystemClock;

import sg.bigo.ads.api.AdBid;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdInteractionListener;

/**
 * One loaded ad. It expires {@link #AD_LIFETIME_MS} after it was loaded. Once destroyed it drops
 * its listener and reports nothing more, except the onAdError of a show attempt.
 */
public abstract class BaseAd<L extends AdInteractionListener> {

    /** How long an ad stays usable after its load, measured with elapsedRealtime. */
    public static final long AD_LIFETIME_MS = 60 * 60 * 1000L;

    private final AdBid bid;
    private final long loadTime = SystemClock.elapsedRealtime();
    private L listener;
    private boolean destroyed;
    private boolean impressed;

    protected BaseAd(double price) {
        bid = () -> price;
    }

    public AdBid getBid() {
        return bid;
    }

    public boolean isExpired() {
        return SystemClock.elapsedRealtime() - loadTime >= AD_LIFETIME_MS;
    }

    public void setAdInteractionListener(L listener) {
        this.listener = listener;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }

    /** The listener that may receive callbacks now: null once destroyed. */
    protected final L activeListener() {
        return destroyed ? null : listener;
    }

    /** Reports onAdError and returns false if the ad is destroyed or expired, or has no Activity. */
    protected final boolean checkShowable(Activity activity) {
        if (destroyed) {
            reportError(new AdError(AdError.ERROR_AD_DESTROYED, "The ad was destroyed"));
            return false;
        }
        if (isExpired()) {
            reportError(new AdError(AdError.ERROR_AD_EXPIRED, "The ad has expired"));
            return false;
        }
        if (activity == null) {
            reportError(new AdError(AdError.ERROR_NO_ACTIVITY, "No activity to show in"));
            return false;
        }
        return true;
    }

    /** Reaches the listener even after destroy, so a refused show is still reported. */
    protected final void reportError(AdError error) {
        if (listener != null) {
            listener.onAdError(error);
        }
    }

    protected final void reportOpened() {
        L l = activeListener();
        if (l != null) {
            l.onAdOpened();
        }
    }

    protected final void reportImpression() {
        L l = activeListener();
        if (l != null) {
            l.onAdImpression();
        }
    }

    /** Reports the impression only the first time it is called on this ad. */
    protected final void reportImpressionOnce() {
        if (!impressed && !destroyed) {
            impressed = true;
            reportImpression();
        }
    }

    protected final void reportClicked() {
        L l = activeListener();
        if (l != null) {
            l.onAdClicked();
        }
    }

    protected final void reportClosed() {
        L l = activeListener();
        if (l != null) {
            l.onAdClosed();
        }
    }
}

/* Stand-in for the Bigo ads SDK: the load logic shared by every ad loader. */
package sg.bigo.ads;

import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.AdRequest;

/**
 * Loads synchronously: fails before SDK initialisation, for a missing slot id, or when no ad is
 * served; otherwise delivers the ad made by {@link #createAd} from the served ad.
 */
public abstract class BaseAdLoader<T, R extends AdRequest> {

    private final AdLoadListener<T> listener;

    protected BaseAdLoader(AdLoadListener<T> listener) {
        this.listener = listener;
    }

    /** Makes the ad of this format for a successful load. */
    protected abstract T createAd(R request, ServedAd served);

    public void loadAd(R request) {
        ServedAd served = ServedAd.current();
        AdError error = null;
        if (!BigoAdSdk.isInitialized()) {
            error = new AdError(AdError.ERROR_NOT_INITIALIZED, "The SDK is not initialized");
        } else if (request == null || request.getSlotId() == null
                || request.getSlotId().isEmpty()) {
            error = new AdError(AdError.ERROR_INVALID_REQUEST, "The slot id is empty");
        } else if (served == null) {
            error = new AdError(AdError.ERROR_NO_FILL, "No ad to serve");
        }
        if (error != null) {
            if (listener != null) {
                listener.onError(error);
            }
            return;
        }
        T ad = createAd(request, served);
        if (listener != null) {
            listener.onAdLoaded(ad);
        }
    }

    /** Collects the load listener for a loader of type L, which each loader's Builder builds. */
    public abstract static class Builder<T, L> {

        protected AdLoadListener<T> listener;

        public Builder<T, L> withAdLoadListener(AdLoadListener<T> listener) {
            this.listener = listener;
            return this;
        }

        public abstract L build();
    }
}

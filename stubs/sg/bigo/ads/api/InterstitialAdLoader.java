/* Stand-in for the Bigo ads SDK: loads an interstitial ad. */
package sg.bigo.ads.api;

import sg.bigo.ads.BaseAdLoader;
import sg.bigo.ads.ServedAd;

public final class InterstitialAdLoader
        extends BaseAdLoader<InterstitialAd, InterstitialAdRequest> {

    private InterstitialAdLoader(AdLoadListener<InterstitialAd> listener) {
        super(listener);
    }

    @Override
    protected InterstitialAd createAd(InterstitialAdRequest request, ServedAd served) {
        return new InterstitialAd(served.getPrice());
    }

    public static final class Builder
            extends BaseAdLoader.Builder<InterstitialAd, InterstitialAdLoader> {

        @Override
        public InterstitialAdLoader build() {
            return new InterstitialAdLoader(listener);
        }
    }
}

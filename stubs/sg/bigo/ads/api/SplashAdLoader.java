/* Stand-in for the Bigo ads SDK: loads a splash ad. */
package sg.bigo.ads.api;

import sg.bigo.ads.BaseAdLoader;
import sg.bigo.ads.ServedAd;

public final class SplashAdLoader extends BaseAdLoader<SplashAd, SplashAdRequest> {

    private SplashAdLoader(AdLoadListener<SplashAd> listener) {
        super(listener);
    }

    @Override
    protected SplashAd createAd(SplashAdRequest request, ServedAd served) {
        return new SplashAd(served.getPrice());
    }

    public static final class Builder
            extends BaseAdLoader.Builder<SplashAd, SplashAdLoader> {

        @Override
        public SplashAdLoader build() {
            return new SplashAdLoader(listener);
        }
    }
}

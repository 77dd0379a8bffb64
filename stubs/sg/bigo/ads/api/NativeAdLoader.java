/* Stand-in for the Bigo ads SDK: loads a native ad. */
package sg.bigo.ads.api;

import sg.bigo.ads.BaseAdLoader;
import sg.bigo.ads.ServedAd;

public final class NativeAdLoader extends BaseAdLoader<NativeAd, NativeAdRequest> {

    private NativeAdLoader(AdLoadListener<NativeAd> listener) {
        super(listener);
    }

    @Override
    protected NativeAd createAd(NativeAdRequest request, ServedAd served) {
        return new NativeAd(served);
    }

    public static final class Builder
            extends BaseAdLoader.Builder<NativeAd, NativeAdLoader> {

        @Override
        public NativeAdLoader build() {
            return new NativeAdLoader(listener);
        }
    }
}

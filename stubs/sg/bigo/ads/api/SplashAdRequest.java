/* Stand-in for the Bigo ads SDK: a splash ad request. */
package sg.bigo.ads.api;

public final class SplashAdRequest extends AdRequest {

    private SplashAdRequest(String slotId) {
        super(slotId);
    }

    public static final class Builder extends AdRequest.Builder<Builder, SplashAdRequest> {

        @Override
        public SplashAdRequest build() {
            return new SplashAdRequest(slotId);
        }
    }
}

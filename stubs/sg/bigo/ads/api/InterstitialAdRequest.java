/* Stand-in for the Bigo ads SDK: an interstitial ad request. */
package sg.bigo.ads.api;

public final class InterstitialAdRequest extends AdRequest {

    private InterstitialAdRequest(String slotId) {
        super(slotId);
    }

    public static final class Builder extends AdRequest.Builder<Builder, InterstitialAdRequest> {

        @Override
        public InterstitialAdRequest build() {
            return new InterstitialAdRequest(slotId);
        }
    }
}

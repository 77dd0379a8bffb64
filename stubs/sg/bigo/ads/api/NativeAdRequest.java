/* Stand-in for the Bigo ads SDK: a native ad request. */
package sg.bigo.ads.api;

public final class NativeAdRequest extends AdRequest {

    private NativeAdRequest(String slotId) {
        super(slotId);
    }

    public static final class Builder extends AdRequest.Builder<Builder, NativeAdRequest> {

        @Override
        public NativeAdRequest build() {
            return new NativeAdRequest(slotId);
        }
    }
}

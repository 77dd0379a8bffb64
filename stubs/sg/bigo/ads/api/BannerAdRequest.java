/* Stand-in for the Bigo ads SDK: a banner request, with the sizes it accepts. */
package sg.bigo.ads.api;

public final class BannerAdRequest extends AdRequest {

    private final AdSize[] adSizes;

    private BannerAdRequest(String slotId, AdSize[] adSizes) {
        super(slotId);
        this.adSizes = adSizes;
    }

    /** The requested sizes, possibly empty. */
    public AdSize[] getAdSizes() {
        return adSizes.clone();
    }

    public static final class Builder extends AdRequest.Builder<Builder, BannerAdRequest> {

        private AdSize[] adSizes = new AdSize[0];

        public Builder withAdSizes(AdSize... adSizes) {
            this.adSizes = adSizes == null ? new AdSize[0] : adSizes.clone();
            return this;
        }

        @Override
        public BannerAdRequest build() {
            return new BannerAdRequest(slotId, adSizes);
        }
    }
}

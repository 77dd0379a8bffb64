/* Stand-in for the Bigo ads SDK: loads a rewarded video ad. */
package sg.bigo.ads.api;

import sg.bigo.ads.BaseAdLoader;
import sg.bigo.ads.ServedAd;

public final class RewardVideoAdLoader extends BaseAdLoader<RewardVideoAd, RewardVideoAdRequest> {

    private RewardVideoAdLoader(AdLoadListener<RewardVideoAd> listener) {
        super(listener);
    }

    @Override
    protected RewardVideoAd createAd(RewardVideoAdRequest request, ServedAd served) {
        return new RewardVideoAd(served.getPrice());
    }

    public static final class Builder
            extends BaseAdLoader.Builder<RewardVideoAd, RewardVideoAdLoader> {

        @Override
        public RewardVideoAdLoader build() {
            return new RewardVideoAdLoader(listener);
        }
    }
}

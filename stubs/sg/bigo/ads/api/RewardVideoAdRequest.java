/* Stand-in for the Bigo ads SDK: a rewarded video ad request. */
package sg.bigo.ads.api;

public final class RewardVideoAdRequest extends AdRequest {

    private RewardVideoAdRequest(String slotId) {
        super(slotId);
    }

    public static final class Builder extends AdRequest.Builder<Builder, RewardVideoAdRequest> {

        @Override
        public RewardVideoAdRequest build() {
            return new RewardVideoAdRequest(slotId);
        }
    }
}

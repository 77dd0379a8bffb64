/* Stand-in for the Bigo ads SDK: the slot id shared by every ad request. */
package sg.bigo.ads.api;

public abstract class AdRequest {

    private final String slotId;

    protected AdRequest(String slotId) {
        this.slotId = slotId;
    }

    public String getSlotId() {
        return slotId;
    }

    /** Collects the slot id; B is the concrete builder, R the request it builds. */
    public abstract static class Builder<B extends Builder<B, R>, R extends AdRequest> {

        protected String slotId;

        @SuppressWarnings("unchecked")
        public B withSlotId(String slotId) {
            this.slotId = slotId;
            return (B) this;
        }

        public abstract R build();
    }
}

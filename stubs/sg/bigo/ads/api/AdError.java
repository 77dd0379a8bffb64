/* Stand-in for the Bigo ads SDK: an error reported by a load or a show. */
package sg.bigo.ads.api;

public final class AdError {

    /** A load was started before the SDK was initialized. */
    public static final int ERROR_NOT_INITIALIZED = 1001;
    /** A load request had no slot id. */
    public static final int ERROR_INVALID_REQUEST = 1002;
    /** No ad was available for a load. */
    public static final int ERROR_NO_FILL = 1003;
    /** The ad (or banner view) was destroyed. */
    public static final int ERROR_AD_DESTROYED = 2001;
    /** The ad was shown after its lifetime had passed. */
    public static final int ERROR_AD_EXPIRED = 2002;
    /** An ad was shown without an Activity. */
    public static final int ERROR_NO_ACTIVITY = 2003;

    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "AdError(" + code + ", " + message + ")";
    }
}

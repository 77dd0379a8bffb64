/* Stand-in for the LevelPlay SDK: why an ad failed to load or show. */
package com.unity3d.mediation;

public class LevelPlayAdError {

    /** No ad is served (ServedAd.serve(null)). */
    public static final int ERROR_NO_FILL = 1001;
    /** loadAd was called before a successful LevelPlay.init. */
    public static final int ERROR_NOT_INITIALIZED = 1002;
    /** showAd was called while no ad was ready. */
    public static final int ERROR_NOT_READY = 1003;

    private final int errorCode;
    private final String errorMessage;

    public LevelPlayAdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{code=" + errorCode + ", message=" + errorMessage + "}";
    }
}

/* Stand-in for the mediation host: an error code and message reported to the host. */
package com.tornetra.common.bean;

public class TAdErrorCode {
    public static final TAdErrorCode ERROR_AD_REQUEST_FAILED = new TAdErrorCode(10001, "ad request failed");
    public static final TAdErrorCode ERROR_AD_SOURCE_INIT_FAILED = new TAdErrorCode(10002, "ad source init failed");
    public static final TAdErrorCode ERROR_FILL_FAILED_WiTH_EXPIRED = new TAdErrorCode(10003, "ad expired");
    public static final TAdErrorCode ERROR_SHOW_EXCEPTION = new TAdErrorCode(10004, "show exception");
    public static final TAdErrorCode ERROR_TIME_OUT = new TAdErrorCode(10005, "load timed out");

    private final int errorCode;
    private final String errorMessage;

    public TAdErrorCode(int errorCode, String errorMessage) {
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
        return errorCode + " " + errorMessage;
    }
}

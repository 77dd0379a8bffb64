/* Stand-in for the InMobi SDK: why a load failed. */
package com.inmobi.ads;

public class InMobiAdRequestStatus {

    /**
     * Two codes only; InMobi's real enum has many more.
     */
    public enum StatusCode {
        SDK_NOT_INITIALIZED("InMobi SDK is not initialized"),
        NO_FILL("No ad available");

        private final String message;

        StatusCode(String message) {
            this.message = message;
        }
    }

    private final StatusCode statusCode;

    public InMobiAdRequestStatus(StatusCode statusCode) {
        this.statusCode = statusCode;
    }

    public String getMessage() {
        return statusCode.message;
    }
}

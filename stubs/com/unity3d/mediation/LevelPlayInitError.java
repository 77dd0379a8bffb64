/* Stand-in for the LevelPlay SDK: why init failed. */
package com.unity3d.mediation;

public final class LevelPlayInitError {

    /** The app key was null or empty. */
    public static final int ERROR_MISSING_APP_KEY = 2001;

    private final int errorCode;
    private final String errorMessage;

    public LevelPlayInitError(int errorCode, String errorMessage) {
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
        return "LevelPlayInitError{code=" + errorCode + ", message=" + errorMessage + "}";
    }
}

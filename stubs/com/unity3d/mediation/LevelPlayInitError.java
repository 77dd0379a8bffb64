/* Stand-in for the LevelPlay SDK: why init failed; it carries a code and message as ad errors do. */
package com.unity3d.mediation;

public final class LevelPlayInitError extends LevelPlayAdError {

    /** The app key was null or empty. */
    public static final int ERROR_MISSING_APP_KEY = 2001;

    public LevelPlayInitError(int errorCode, String errorMessage) {
        super(errorCode, errorMessage);
    }
}

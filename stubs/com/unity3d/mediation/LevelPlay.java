/* Stand-in for the LevelPlay SDK: init state and debug logging, not the real SDK. */
package com.unity3d.mediation;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

public final class LevelPlay {

    private static final String TAG = "LevelPlayStandIn";

    private static volatile boolean initialized;
    private static volatile boolean debug;

    private LevelPlay() {
    }

    /**
     * Synchronous. A null or empty app key reports onInitFailed and leaves the state unchanged;
     * any other key marks the SDK initialized and reports onInitSuccess. A null listener hears
     * nothing.
     */
    public static void init(Context context, String appKey, LevelPlayInitListener listener) {
        if (TextUtils.isEmpty(appKey)) {
            log("init failed: missing app key");
            if (listener != null) {
                listener.onInitFailed(new LevelPlayInitError(
                        LevelPlayInitError.ERROR_MISSING_APP_KEY, "app key is null or empty"));
            }
            return;
        }
        initialized = true;
        log("init succeeded: " + appKey);
        if (listener != null) {
            listener.onInitSuccess(new LevelPlayConfiguration());
        }
    }

    /** When enabled, the stand-in logs its events with Log.d. */
    public static void setAdaptersDebug(boolean enabled) {
        debug = enabled;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /** For tests: forgets init and clears the served ad. Debug logging is left as it is. */
    public static void reset() {
        initialized = false;
        ServedAd.serve(null);
    }

    static void log(String message) {
        if (debug) {
            Log.d(TAG, message);
        }
    }
}

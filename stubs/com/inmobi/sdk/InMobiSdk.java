/* Stand-in for the InMobi SDK: initialization state, written from the adapters' calls only. */
package com.inmobi.sdk;

import android.content.Context;
import android.util.Log;

import com.inmobi.ads.ServedAd;

public final class InMobiSdk {

    private static final String TAG = "InMobiStandIn";
    private static boolean initialized;
    private static volatile boolean debug;

    private InMobiSdk() {
    }

    /** Calls back at once: an Error for a null/empty account id (state unchanged), else null. */
    public static void init(Context context, String accountId, SdkInitializationListener listener) {
        Error error = null;
        if (accountId == null || accountId.isEmpty()) {
            error = new Error("Account id cannot be null or empty");
        } else {
            synchronized (InMobiSdk.class) {
                initialized = true;
            }
        }
        log("init " + accountId + (error == null ? ": ok" : ": " + error.getMessage()));
        if (listener != null) {
            listener.onInitializationComplete(error);
        }
    }

    public static void setDebug(boolean debug) {
        InMobiSdk.debug = debug;
    }

    public static synchronized boolean isSDKInitialized() {
        return initialized;
    }

    /** For tests: forgets initialization and clears the served ad. */
    public static synchronized void reset() {
        initialized = false;
        ServedAd.serve(null);
    }

    /** Logs a stand-in event with Log.d, only when debug is on. */
    public static void log(String message) {
        if (debug) {
            Log.d(TAG, message);
        }
    }
}

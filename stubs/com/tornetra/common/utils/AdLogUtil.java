/* Stand-in for the mediation host: its log, written to android.util.Log. */
package com.tornetra.common.utils;

import android.util.Log;

public class AdLogUtil {
    private static final AdLogUtil INSTANCE = new AdLogUtil();

    public static AdLogUtil Log() {
        return INSTANCE;
    }

    public void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}

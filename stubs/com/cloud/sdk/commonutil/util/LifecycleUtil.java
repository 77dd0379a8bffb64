/* Stand-in for the mediation host: the Activity on top, as the host tracks it. */
package com.cloud.sdk.commonutil.util;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class LifecycleUtil {
    private static WeakReference<Activity> topActivity;

    public static void setTopActivity(Activity activity) {
        topActivity = activity == null ? null : new WeakReference<>(activity);
    }

    public static Activity getTopActivity() {
        return topActivity == null ? null : topActivity.get();
    }
}

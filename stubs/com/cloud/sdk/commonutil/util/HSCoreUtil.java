/* Stand-in for the mediation host: the application context it keeps for the ad sources. */
package com.cloud.sdk.commonutil.util;

import android.content.Context;

public class HSCoreUtil {
    private static Context context;

    public static void setContext(Context context) {
        HSCoreUtil.context = context == null ? null : context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}

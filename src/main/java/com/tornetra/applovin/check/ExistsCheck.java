package com.tornetra.applovin.check;

import android.content.Context;

import com.applovin.sdk.AppLovinSdk;
import com.cloud.sdk.commonutil.util.HSCoreUtil;
import com.tornetra.applovin.excuter.AppLovinVideo;
import com.tornetra.common.base.BaseVideo;
import com.tornetra.common.bean.AdSourceConfig;
import com.tornetra.common.bean.Network;
import com.tornetra.common.interfacz.IBaseAdSummary;
import com.tornetra.common.utils.AdLogUtil;

/**
 * AppLovin factory. It creates the rewarded video adapter and holds the SDK initialization.
 */
public class ExistsCheck implements IBaseAdSummary {
    private static boolean debugMode = false;

    /**
     * Initializes the SDK once with appId; the listener hears the configuration. An id the SDK
     * refuses is only logged, so the load then ends at the host's timeout.
     */
    public static void initAppLovin(String appId, AppLovinSdk.SdkInitializationListener listener) {
        try {
            AppLovinSdk.initialize(HSCoreUtil.getContext(), appId, debugMode, listener);
        } catch (Exception e) {
            AdLogUtil.Log().e("sdk_init", "ExistsCheck --> AppLovin --> initialize exception " + e.getMessage());
        }
    }

    @Override
    public void init(Context context, AdSourceConfig adSourceConfig) {
        // Only the debug flag is taken here. The SDK itself is initialized on the first load.
        if (context != null && adSourceConfig != null) {
            debugMode = adSourceConfig.isDebug;
        }
    }

    @Override
    public BaseVideo getVideo(Context context, Network network) {
        return new AppLovinVideo(context, network);
    }
}

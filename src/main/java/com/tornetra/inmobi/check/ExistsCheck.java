package com.tornetra.inmobi.check;

import android.content.Context;

import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;
import com.tornetra.common.base.BaseNative;
import com.tornetra.common.base.BaseVideo;
import com.tornetra.common.bean.AdSourceConfig;
import com.tornetra.common.bean.Network;
import com.tornetra.common.interfacz.IBaseAdSummary;
import com.tornetra.inmobi.InMobiNativeAd;
import com.tornetra.inmobi.InMobiRewardAd;

/**
 * InMobi factory. It creates the native and rewarded adapters and holds the SDK initialization
 * they share.
 */
public class ExistsCheck implements IBaseAdSummary {
    private static boolean debugMode = false;

    /**
     * Initializes the SDK once. The listener hears null on success, or the SDK's error.
     */
    public static void initInmobi(Context context, String accountId, SdkInitializationListener listener) {
        if (InMobiSdk.isSDKInitialized()) {
            listener.onInitializationComplete(null);
            return;
        }
        InMobiSdk.setDebug(debugMode);
        InMobiSdk.init(context, accountId, listener);
    }

    @Override
    public void init(Context context, AdSourceConfig adSourceConfig) {
        // Only the debug flag is taken here. The SDK itself is initialized on the first load.
        if (context != null && adSourceConfig != null) {
            debugMode = adSourceConfig.isDebug;
        }
    }

    @Override
    public BaseNative getNative(Context context, Network network, int nativeLayout) {
        return new InMobiNativeAd(context, network, nativeLayout);
    }

    @Override
    public BaseVideo getVideo(Context context, Network network) {
        return new InMobiRewardAd(context, network);
    }
}

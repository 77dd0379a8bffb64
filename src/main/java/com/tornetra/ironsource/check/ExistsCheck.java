/*
 * Builds the LevelPlay banner, interstitial and rewarded video adapters and runs the one LevelPlay
 * initialization they share. The host first calls init, which only records the debug flag. Each
 * adapter then calls initIronSource on load, which sets adapter debugging, starts LevelPlay and
 * keeps the configuration from the first success. While LevelPlay stays initialized and a
 * configuration is kept, later calls answer at once with it.
 */
package com.tornetra.ironsource.check;

import android.content.Context;

import com.cloud.sdk.commonutil.util.HSCoreUtil;
import com.tornetra.common.base.BaseBanner;
import com.tornetra.common.base.BaseInterstitial;
import com.tornetra.common.base.BaseVideo;
import com.tornetra.common.bean.AdSourceConfig;
import com.tornetra.common.bean.Network;
import com.tornetra.common.interfacz.IBaseAdSummary;
import com.tornetra.common.utils.AdLogUtil;
import com.tornetra.ironsource.excuter.IronSourceBanner;
import com.tornetra.ironsource.excuter.IronSourceInterstitial;
import com.tornetra.ironsource.excuter.IronSourceVideo;
import com.unity3d.mediation.LevelPlay;
import com.unity3d.mediation.LevelPlayConfiguration;
import com.unity3d.mediation.LevelPlayInitError;
import com.unity3d.mediation.LevelPlayInitListener;

/**
 * IronSource LevelPlay factory. It creates the banner, interstitial and rewarded video adapters and
 * holds the LevelPlay initialization they share.
 */
public class ExistsCheck implements IBaseAdSummary {
    /**
     * Written by init and read only when initIronSource actually starts LevelPlay, so a change
     * after a successful init has no effect until LevelPlay is initialized again.
     */
    private static boolean debugMode = false;
    /** Kept from the first successful init, so later calls succeed at once. */
    private static LevelPlayConfiguration configuration;

    public static void initIronSource(String appKey, LevelPlayInitListener listener) {
        // Both must hold: after LevelPlay is reset, isInitialized is false while the static
        // configuration survives, so init runs again rather than reporting a stale success. The
        // key passed in is not compared here, so any key, even an empty one, succeeds once a
        // configuration is kept.
        if (LevelPlay.isInitialized() && configuration != null) {
            listener.onInitSuccess(configuration);
            return;
        }
        LevelPlay.setAdaptersDebug(debugMode);
        LevelPlay.init(HSCoreUtil.getContext(), appKey, new LevelPlayInitListener() {
            @Override
            public void onInitSuccess(LevelPlayConfiguration levelPlayConfiguration) {
                // Stored before forwarding, so it is already set by the time the caller's
                // onInitSuccess runs.
                configuration = levelPlayConfiguration;
                listener.onInitSuccess(levelPlayConfiguration);
            }

            @Override
            public void onInitFailed(LevelPlayInitError levelPlayInitError) {
                // Nothing is cached on failure, so the next call tries LevelPlay.init again with
                // whatever key it is given.
                AdLogUtil.Log().w("sdk_init", "ExistsCheck --> IronSource --> init failed " + levelPlayInitError.getErrorCode());
                listener.onInitFailed(levelPlayInitError);
            }
        });
    }

    @Override
    public void init(Context context, AdSourceConfig adSourceConfig) {
        // Only the debug flag is taken here. LevelPlay itself is initialized on the first load.
        if (context != null && adSourceConfig != null) {
            debugMode = adSourceConfig.isDebug;
        }
    }

    @Override
    public BaseBanner getBanner(Context context, Network network, int bannerSize, int refresh) {
        return new IronSourceBanner(context, network, bannerSize);
    }

    @Override
    public BaseInterstitial getInterstitial(Context context, Network network) {
        return new IronSourceInterstitial(context, network);
    }

    @Override
    public BaseVideo getVideo(Context context, Network network) {
        return new IronSourceVideo(context, network);
    }
}

/*
 * Acts as the Bigo network's entry point: it builds the banner, interstitial, native, splash and
 * video executors for a Network, and it holds the shared SDK initialization. init records the
 * debug flag from AdSourceConfig. buildConfig reads that flag when initBigo first starts the SDK,
 * so init has to run before then for the flag to take effect. initBigo applies COPPA consent on
 * every call, then either completes at once if the SDK is already up or starts initialization.
 */
package com.tornetra.bigo.check;

import android.content.Context;

import com.cloud.sdk.commonutil.util.HSCoreUtil;
import com.tornetra.bigo.executer.BigoBanner;
import com.tornetra.bigo.executer.BigoInterstitial;
import com.tornetra.bigo.executer.BigoNative;
import com.tornetra.bigo.executer.BigoSplash;
import com.tornetra.bigo.executer.BigoVideo;
import com.tornetra.bigo.holder.NativeAdViewHolder;
import com.tornetra.common.base.BaseBanner;
import com.tornetra.common.base.BaseInterstitial;
import com.tornetra.common.base.BaseNative;
import com.tornetra.common.base.BaseNativeViewHolder;
import com.tornetra.common.base.BaseQueryPrice;
import com.tornetra.common.base.BaseSplash;
import com.tornetra.common.base.BaseVideo;
import com.tornetra.common.bean.AdSourceConfig;
import com.tornetra.common.bean.AppStartInfo;
import com.tornetra.common.bean.Network;
import com.tornetra.common.interfacz.IBaseAdSummary;
import com.tornetra.common.utils.AdLogUtil;

import sg.bigo.ads.BigoAdSdk;
import sg.bigo.ads.ConsentOptions;
import sg.bigo.ads.api.AdConfig;

public class ExistsCheck implements IBaseAdSummary {
    /**
     * Static and read only by buildConfig, so once the SDK is initialized, later changes have no
     * effect.
     */
    private static boolean debugMode = false;
    private static AdConfig buildConfig(String appId) {
        return new AdConfig.Builder()
                .setAppId(appId)
                .setDebug(debugMode)
                .build();
    }

    public static void initBigo(String appId, BigoInitCallback callback) {

        AdLogUtil.Log().d("bigo_log", "initBigo status = "+ BigoAdSdk.isInitialized() +
                ", ageRestrictedUser = " + !AppStartInfo.ageRestrictedUser);
        // Consent is applied before the initialized check, so it is refreshed on every call,
        // including calls that return early; it is the negation of AppStartInfo.ageRestrictedUser.
        BigoAdSdk.setUserConsent(HSCoreUtil.getContext(), ConsentOptions.COPPA, !AppStartInfo.ageRestrictedUser);

        // In this case the callback runs synchronously, on the caller's thread, before initBigo
        // returns.
        if (BigoAdSdk.isInitialized()) {
            callback.onCompleted();
            return;
        }

        try {
            AdConfig config = buildConfig(appId);
            BigoAdSdk.initialize(HSCoreUtil.getContext(), config, new BigoAdSdk.InitListener() {
                @Override
                public void onCompleted() {
                    // The listener's onCompleted does not by itself mean success, so the SDK state
                    // is checked again to choose between onCompleted and onFailed.
                    if (BigoAdSdk.isInitialized()) {
                        callback.onCompleted();
                    } else {
                        callback.onFailed();
                    }
                }
            });

        } catch (Exception e) {
            // An exception while building the config or calling initialize is reported as
            // onFailed.
            AdLogUtil.Log().e("sdk_init","ExistsCheck --> Bigo--> initialize exception");
            callback.onFailed();
        }
    }

    @Override
    public BaseBanner getBanner(Context context, Network network, int bannerSize, int refresh) {
        return new BigoBanner(context, network, bannerSize);
    }

    @Override
    public BaseInterstitial getInterstitial(Context context, Network network) {
        return new BigoInterstitial(context, network);
    }

    @Override
    public BaseQueryPrice getQueryPrice() {
        // Bigo offers no price query here, so callers get null.
        return null;
    }

    @Override
    public void init(Context context, AdSourceConfig adSourceConfig) {
        // A null context or config leaves debugMode at its previous value and only logs.
        if(context != null && adSourceConfig != null) {
            debugMode = adSourceConfig.isDebug;
        } else {
            AdLogUtil.Log().d("bigo_log","Bigo initialize exception");
        }
    }

    @Override
    public BaseNative getNative(Context context, Network network, int nativeLayout) {
        return new BigoNative(context, network, nativeLayout);
    }

    @Override
    public BaseNativeViewHolder getNativeViewHolder() {
        return new NativeAdViewHolder();
    }

    @Override
    public BaseSplash getSplash(Context context, Network network) {
        return new BigoSplash(context, network);
    }

    @Override
    public BaseVideo getVideo(Context context, Network network) {
        return new BigoVideo(context, network);
    }


    /**
     * Receives the result of initBigo; executors start their ad request from onCompleted.
     */
    public interface BigoInitCallback {
        void onCompleted();

        void onFailed();
    }
}

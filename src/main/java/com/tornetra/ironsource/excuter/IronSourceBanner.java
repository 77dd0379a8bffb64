/*
 * Adapts a LevelPlay banner view to the BaseBanner lifecycle. getBanner builds the view once. It
 * picks the view's size from the constructor's size code and attaches a listener that turns SDK
 * callbacks into the base class's loaded, failed, click, impression and show-error events.
 * onBannerLoad then initialises the SDK with the network's application id and starts the load only
 * after init succeeds, so getBanner must already have built the view. onBannerDestroy hands the
 * view back to the SDK for teardown.
 */
package com.tornetra.ironsource.excuter;

import android.content.Context;
import android.view.View;

import com.tornetra.common.base.BaseBanner;
import com.tornetra.common.bean.Network;
import com.tornetra.common.bean.TAdErrorCode;
import com.tornetra.common.utils.AdLogUtil;
import com.tornetra.ironsource.check.ExistsCheck;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.LevelPlayAdSize;
import com.unity3d.mediation.LevelPlayConfiguration;
import com.unity3d.mediation.LevelPlayInitError;
import com.unity3d.mediation.LevelPlayInitListener;
import com.unity3d.mediation.banner.LevelPlayBannerAdView;
import com.unity3d.mediation.banner.LevelPlayBannerAdViewListener;

public class IronSourceBanner extends BaseBanner {

    /**
     * Size code fixed at construction and read only when the view is first built, so a different
     * size needs a new instance.
     */
    private final int bannerSize;
    /**
     * Created lazily by getBanner and reused on later calls; onBannerLoad treats null here as a
     * failed request.
     */
    private LevelPlayBannerAdView bannerView;

    private String logTag = "IronSourceInterstitial";

    public IronSourceBanner(Context context, Network network, int bannerSize) {
        super(context, network);
        this.bannerSize = bannerSize;
    }

    @Override
    protected View getBanner() {
        // The base class holds the context through a reference that can come back empty; without a
        // live context there is nothing to build the view with.
        Context context = mContext == null ? null : mContext.get();
        if (context == null || mNetwork == null) {
            // With no context or network no view is created, so this returns whatever view exists,
            // which is null on a first call.
            return bannerView;
        }

        // Building happens once per instance, so the size and listener below are attached a single
        // time.
        if (bannerView == null) {

            LevelPlayAdSize adSize = LevelPlayAdSize.BANNER;

            // Maps the size code: 2 gives MEDIUM_RECTANGLE, 1 and 3 both give LARGE, and anything
            // else, including 0 or negatives, falls back to BANNER; for example bannerSize 3
            // yields LARGE.
            switch (bannerSize) {
                case 2:
                    adSize = LevelPlayAdSize.MEDIUM_RECTANGLE;
                    break;
                case 1:
                case 3:
                    adSize = LevelPlayAdSize.LARGE;
                    break;
                default:
                    adSize = LevelPlayAdSize.BANNER;
            }

            // The network's code seat id is the ad unit this view requests.
            bannerView = new LevelPlayBannerAdView(context, mNetwork.getCodeSeatId());
            bannerView.setAdSize(adSize);

            bannerView.setBannerListener(new LevelPlayBannerAdViewListener() {
                @Override
                public void onAdLoaded(LevelPlayAdInfo levelPlayAdInfo) {
                    AdLogUtil.Log().d(logTag, "onAdLoaded, levelPlayAdInfo=" + levelPlayAdInfo);
                    Double revenue = levelPlayAdInfo.getRevenue();
                    // Null or non-positive revenue leaves the price unset; a positive value is
                    // multiplied by 100000, so revenue 0.002 becomes a price of 200.0.
                    if (revenue != null && revenue > 0) {
                        setEcpmPrice(revenue * 1000 * 100);
                    }
                    // Called after setEcpmPrice, so the price is already stored when the loaded
                    // event is raised.
                    adLoaded();
                }

                @Override
                public void onAdLoadFailed(LevelPlayAdError levelPlayAdError) {
                    AdLogUtil.Log().d(logTag, "onAdLoadFailed, LevelPlayAdError=" + levelPlayAdError);
                    // The SDK's error code and message are carried over unchanged into the base
                    // class's error type.
                    adFailedToLoad(new TAdErrorCode(levelPlayAdError.getErrorCode(), levelPlayAdError.getErrorMessage()));
                }

                @Override
                public void onAdClicked(LevelPlayAdInfo levelPlayAdInfo) {
                    AdLogUtil.Log().d(logTag, "onAdClicked, LevelPlayAdInfo = " + levelPlayAdInfo);
                    adClicked(null);
                }

                @Override
                public void onAdDisplayed(LevelPlayAdInfo levelPlayAdInfo) {
                    AdLogUtil.Log().d(logTag, "onAdDisplayed, LevelPlayAdError=" + levelPlayAdInfo);
                    adImpression(null);
                }

                @Override
                public void onAdDisplayFailed(LevelPlayAdInfo levelPlayAdInfo, LevelPlayAdError levelPlayAdError) {
                    AdLogUtil.Log().d(logTag, "onAdDisplayFailed, LevelPlayAdError=" + levelPlayAdError + ", LevelPlayAdInfo = " + levelPlayAdInfo);
                    onAdShowError(new TAdErrorCode(levelPlayAdError.getErrorCode(), levelPlayAdError.getErrorMessage()));
                }

                // Expand, collapse and leave-application callbacks are only logged and raise no
                // base-class event.
                @Override
                public void onAdExpanded(LevelPlayAdInfo levelPlayAdInfo) {
                    AdLogUtil.Log().d(logTag, "onAdExpanded, LevelPlayAdInfo = " + levelPlayAdInfo);
                }

                @Override
                public void onAdCollapsed(LevelPlayAdInfo levelPlayAdInfo) {
                    AdLogUtil.Log().d(logTag, "onAdCollapsed, LevelPlayAdInfo = " + levelPlayAdInfo);
                }

                @Override
                public void onAdLeftApplication(LevelPlayAdInfo levelPlayAdInfo) {
                    AdLogUtil.Log().d(logTag, "onAdLeftApplication, LevelPlayAdInfo = " + levelPlayAdInfo);
                }
            });
        }

        return bannerView;
    }

    @Override
    protected void showBanner() {

    }

    @Override
    protected void onBannerDestroy() {
        if (bannerView != null) {
            // Lets the SDK release the view's resources; skipped when getBanner never built one.
            bannerView.destroy();
        }
        AdLogUtil.Log().d(logTag, "banner destroy" + getLogString());
    }

    @Override
    protected void onBannerLoad() {
        // Fails at once when getBanner has not produced a view, which also covers a missing
        // context at build time.
        if (bannerView == null || mNetwork == null) {
            AdLogUtil.Log().w(logTag, "load error: bannerAdView is " + bannerView + getLogString());
            adFailedToLoad(TAdErrorCode.ERROR_AD_REQUEST_FAILED);
            return;
        }

        // Loading waits for SDK initialisation keyed by the application id; the view's loadAd runs
        // only from the success callback.
        ExistsCheck.initIronSource(mNetwork.getApplicationId(), new LevelPlayInitListener() {
            @Override
            public void onInitSuccess(LevelPlayConfiguration levelPlayConfiguration) {
                bannerView.loadAd();
            }

            @Override
            public void onInitFailed(LevelPlayInitError levelPlayInitError) {
                // An init failure is reported as a load failure with the init error's code and
                // message, and no load is attempted.
                adFailedToLoad(new TAdErrorCode(levelPlayInitError.getErrorCode(), levelPlayInitError.getErrorMessage()));
            }
        });
    }
}

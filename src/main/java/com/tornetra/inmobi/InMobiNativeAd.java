/*
 * Loads an InMobi native ad and reports it through the BaseNative load and event cycle. A load
 * runs in order: onNativeAdStartLoad checks network and context, ExistsCheck.initInmobi
 * initializes the SDK, createNativeAd builds the InMobiNative with its listeners, and then load()
 * is called. On success the listener reads the bid price, wraps the ad with
 * PltatformUtil.getAdNativeInfo, filters it, and reports adLoaded with mNatives or adFailedToLoad.
 * The impression and click callbacks report nativeAdInfo, which only registerViewForInteraction
 * sets and destroyAd clears, so they pass null outside that window.
 */
package com.tornetra.inmobi;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.tornetra.common.base.BaseNative;
import com.tornetra.common.bean.AdNativeInfo;
import com.tornetra.common.bean.Network;
import com.tornetra.common.bean.TAdErrorCode;
import com.tornetra.common.bean.TAdNativeInfo;
import com.tornetra.common.utils.AdLogUtil;
import com.tornetra.common.utils.AdUtil;
import com.tornetra.inmobi.check.ExistsCheck;
import com.tornetra.inmobi.holder.PltatformUtil;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiNative;
import com.inmobi.ads.listeners.NativeAdEventListener;
import com.inmobi.ads.listeners.VideoEventListener;

import java.math.BigDecimal;
import java.util.List;

public class InMobiNativeAd extends BaseNative {

    /**
     * SDK ad object for the current load, assigned in createNativeAd only after the placement id
     * parses, and destroyed in destroyAd.
     */
    private InMobiNative nativeAd;
    /**
     * Info handed over by registerViewForInteraction and passed to adImpression and adClicked;
     * null before registration and after destroyAd.
     */
    private AdNativeInfo nativeAdInfo;

    /**
     * Logs the adt value under the "inmobi" tag after the base constructor stores the arguments.
     */
    public InMobiNativeAd(Context context, Network network, int adt) {
        super(context, network, adt);
        AdLogUtil.Log().d("inmobi", "adt = " + adt);
    }

    /**
     * Does nothing; the SDK object is built per load in createNativeAd, after SDK initialization.
     */
    @Override
    protected void initNative() {

    }

    @Override
    public void registerViewForInteraction(ViewGroup adContainerView, List<View> views, AdNativeInfo adInfo) {
        // Stored first so that later impression and click callbacks can report this info.
        nativeAdInfo = adInfo;
        logTrigerShow(adInfo);

    }

    /**
     * Does nothing, so nativeAdInfo stays set until destroyAd.
     */
    @Override
    public void unregisterView(AdNativeInfo adInfo) {
    }

    @Override
    public void destroyAd() {
        // Base cleanup runs first, then the SDK object is destroyed if one was created, and the
        // info is cleared so later callbacks report null.
        super.destroyAd();
        if (null != nativeAd) {
            nativeAd.destroy();
        }
        nativeAdInfo = null;
    }

    @Override
    protected void onNativeAdStartLoad() {
        Network network = mNetwork;
        // mContext is a holder read through get(), which may return null; both the holder and its
        // result are checked before anything is loaded.
        Context context = (null != mContext && null != mContext.get()) ? mContext.get() : null;
        if (null == network || null == mContext || null == context) {
            adFailedToLoad(new TAdErrorCode(30003, "null == mNetwork || null == mContext || null == mContext.get()"));
            return;
        }
        // Runs once the SDK finishes initializing: a non-null error fails the load with its
        // message, and any exception thrown while creating the ad is logged and reported as
        // ERROR_AD_REQUEST_FAILED.
        ExistsCheck.initInmobi(context, network.getApplicationId(), error -> {
            if (null != error) {
                adFailedToLoad(new TAdErrorCode(30003, error.getMessage()));
                return;
            }

            try {
                createNativeAd(context, network.getCodeSeatId());
            } catch (Exception e) {
                AdLogUtil.Log().d("inmobi", e.getMessage());
                adFailedToLoad(TAdErrorCode.ERROR_AD_REQUEST_FAILED);
                return;
            }
            // nativeAd is null here when the placement id did not parse as a long, which
            // createNativeAd has already reported.
            if (null == nativeAd) {
                return;
            }

            // The outcome arrives later through onAdLoadSucceeded or onAdLoadFailed.
            nativeAd.load();
        });

    }

    /**
     * Parses the placement id as a long, for example "12345" gives 12345; text such as "abc"
     * throws, reports error 30003 and returns before nativeAd is assigned.
     */
    private void createNativeAd(Context context, String placementId) {
        long codeSeatId;
        try {
            codeSeatId = Long.parseLong(placementId);
        } catch (Exception e) {
            adFailedToLoad(new TAdErrorCode(30003, "codeSeatId Exception"));
            return;
        }
        nativeAd = new InMobiNative(context, codeSeatId, new NativeAdEventListener() {
            @Override
            public void onAdLoadSucceeded(InMobiNative inMobiNative, AdMetaInfo adMetaInfo) {
                AdLogUtil.Log().e("inmobi", "InMobiNativeAd -->  ============ 获取到广告 进行类型转换 ============== ");

                try {
                    // The price comes from the "bidValue" string in the bid info. If the key is
                    // missing or the value is not numeric, the catch below fails the load.
                    String bidValue = adMetaInfo.getBidInfo().getString("bidValue");
                    // BigDecimal turns the text into a double, for example "1.25" gives 1.25, and
                    // this price is passed on to the wrapped ad info.
                    double price = new BigDecimal(bidValue).doubleValue();
                    TAdNativeInfo tAdInfo = PltatformUtil.getAdNativeInfo(inMobiNative, mAdt, getTtl(), InMobiNativeAd.this, price);
                    // A result of 0 means the ad passed; any other value is kept and used as the
                    // error code below.
                    int filter = filter(tAdInfo);
                    if (filter == 0) {
                        mNatives.add(tAdInfo);
                    } else {
                        // A rejected ad's info is released instead of being kept.
                        AdUtil.release(tAdInfo);
                    }
                    // The check is on the whole mNatives list, so the load succeeds whenever it
                    // holds any entry, not only when this ad passed.
                    if (!mNatives.isEmpty()) {
                        AdLogUtil.Log().e("inmobi", "InMobiNativeAd -->  ============ 获取到广告 进行类型转换 ==============  -----> SUCCESS ");
                        adLoaded(mNatives);
                    } else {
                        adFailedToLoad(new TAdErrorCode(filter, "adMob load failed filter"));
                        AdLogUtil.Log().w("inmobi", "ad not pass sensitive check or no icon or image filter:" + filter);
                    }
                } catch (Exception e) {
                    AdLogUtil.Log().d("inmobi", "InMobiNativeAd --> " + e.getMessage());
                    // Any exception here, such as missing bid info, a non-numeric price or a
                    // failure while wrapping, fails the load.
                    adFailedToLoad(TAdErrorCode.ERROR_AD_REQUEST_FAILED);
                }
            }

            @Override
            public void onAdLoadFailed(InMobiNative inMobiNative, InMobiAdRequestStatus inMobiAdRequestStatus) {
                AdLogUtil.Log().d("inmobi", "InMobiNativeAd --> Ad Load failed (" + inMobiAdRequestStatus.getMessage() + ")");
                adFailedToLoad(new TAdErrorCode(30003, inMobiAdRequestStatus.getMessage()));
            }

            @Override
            public void onAdFullScreenWillDisplay(InMobiNative inMobiNative) {
                AdLogUtil.Log().d("inmobi", "InMobiNativeAd --> Ad going fullscreen.");
            }

            @Override
            public void onAdFullScreenDisplayed(InMobiNative inMobiNative) {
                AdLogUtil.Log().d("inmobi", "InMobiNativeAd --> onAdFullScreenDisplayed");
            }

            @Override
            public void onAdFullScreenDismissed(InMobiNative inMobiNative) {
                AdLogUtil.Log().d("inmobi", "InMobiNativeAd --> onAdFullScreenDismissed");
                // Dismissing the full-screen view is the only callback reported as adClosed.
                adClosed();
            }

            @Override
            public void onUserWillLeaveApplication(InMobiNative inMobiNative) {
                AdLogUtil.Log().d("inmobi", "InMobiNativeAd --> onUserWillLeaveApplication");
            }

            @Override
            public void onAdImpressed(InMobiNative inMobiNative) {
                AdLogUtil.Log().d("inmobi", "InMobiNativeAd --> Impression recorded successfully");
                adImpression(nativeAdInfo);
            }

            @Override
            public void onAdClicked(InMobiNative inMobiNative) {
                AdLogUtil.Log().d("inmobi", "InMobiNativeAd --> Ad clicked");
                adClicked(nativeAdInfo);
            }

            @Override
            public void onAdStatusChanged(InMobiNative inMobiNative) {
                AdLogUtil.Log().d("inmobi", "InMobiNativeAd --> onAdStatusChanged");
            }

            @Override
            public void onAdFetchSuccessful(InMobiNative inMobiNative, AdMetaInfo info) {
                // Logging only; the price is taken from the bid info in onAdLoadSucceeded instead.
                AdLogUtil.Log().d("inmobi", "InMobiNativeAd --> onAdFetchSuccessful with bid " + info.getBid());
            }
        });

        // Each video callback calls the default implementation and then only logs.
        VideoEventListener videoEventListener = new VideoEventListener() {
            @Override
            public void onVideoCompleted(InMobiNative inMobiNative) {
                super.onVideoCompleted(inMobiNative);
                AdLogUtil.Log().d("inmobi", "InMobiNativeAd --> Video completed");
            }

            @Override
            public void onVideoSkipped(InMobiNative inMobiNative) {
                super.onVideoSkipped(inMobiNative);
                AdLogUtil.Log().d("inmobi", "InMobiNativeAd --> Video skipped");
            }

            @Override
            public void onAudioStateChanged(InMobiNative inMobiNative, boolean muted) {
                super.onAudioStateChanged(inMobiNative, muted);
                AdLogUtil.Log().d("inmobi", "InMobiNativeAd --> Audio state changed");
            }
        };
        nativeAd.setVideoEventListener(videoEventListener);
    }


}

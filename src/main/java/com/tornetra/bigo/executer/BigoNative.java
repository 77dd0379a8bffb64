/*
 * Adapts the Bigo native ad SDK to the BaseNative lifecycle. initNative builds one load listener
 * and one interaction listener and keeps them in fields for reuse. onNativeAdStartLoad checks the
 * network's app id and slot id and initializes Bigo through ExistsCheck, and only then does
 * loadWithSlotId send a request, whose result comes back through the load listener. A loaded ad is
 * converted, filtered and priced, then passed to adLoaded. registerViewForInteraction later
 * attaches the interaction listener and binds views found by fixed resource ids, and destroyAd
 * clears the ad, the listeners and the registered info.
 */
package com.tornetra.bigo.executer;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tornetra.bigo.R;
import com.tornetra.bigo.check.ExistsCheck;
import com.tornetra.bigo.util.BigoBidUtil;
import com.tornetra.bigo.util.BigoNativeConverter;
import com.tornetra.common.base.BaseNative;
import com.tornetra.common.bean.AdNativeInfo;
import com.tornetra.common.bean.Network;
import com.tornetra.common.bean.TAdErrorCode;
import com.tornetra.common.bean.TAdNativeInfo;
import com.tornetra.common.utils.AdLogUtil;
import com.tornetra.common.utils.AdUtil;

import java.util.List;

import sg.bigo.ads.api.AdBid;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdInteractionListener;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.AdOptionsView;
import sg.bigo.ads.api.MediaView;
import sg.bigo.ads.api.NativeAd;
import sg.bigo.ads.api.NativeAdLoader;
import sg.bigo.ads.api.NativeAdRequest;

public class BigoNative extends BaseNative {
    /**
     * Holds the ad from the latest onAdLoaded, or null if the SDK delivered null; registration,
     * expiry checks and destroyAd all read it.
     */
    private NativeAd nativeAd;
    /**
     * Set by registerViewForInteraction; click and impression callbacks report against it, so they
     * pass null if no registration has happened yet.
     */
    private AdNativeInfo nativeInfo;
    private AdLoadListener<NativeAd> loadListener;
    private AdInteractionListener interactionListener;

    public BigoNative(Context context, Network network, int adType) {
        super(context, network, adType);
    }

    @Override
    protected void initNative() {
        // Each listener is created only when absent, so repeated initNative calls keep the same
        // instances.
        if (loadListener == null) {
            loadListener = new AdLoadListener<NativeAd>() {
                @Override
                public void onAdLoaded(NativeAd nativeAd) {
                    AdLogUtil.Log().i("bigo_log", "Bigo Ads onAdLoaded");
                    // Assigned before the null check, so a null delivery also replaces any ad held
                    // from an earlier load.
                    BigoNative.this.nativeAd = nativeAd;
                    if (nativeAd != null) {
                        TAdNativeInfo convert =
                                BigoNativeConverter.convert(nativeAd, mAdt,
                                        getTtl(), BigoNative.this);

                        // Only a filter result of 0 keeps the converted info; any other value
                        // releases it and it is not added.
                        if (filter(convert) == 0) {
                            mNatives.add(convert);
                        } else {
                            AdUtil.release(convert);
                        }

                        // Emptiness is checked after filtering, so if the single converted ad was
                        // rejected the load is reported as failed rather than loaded with an empty
                        // list.
                        if (mNatives.isEmpty()) {
                            adFailedToLoad(TAdErrorCode.ERROR_AD_REQUEST_FAILED);
                        } else {
                            // The price is set before adLoaded, so the eCPM is already stored when
                            // the loaded notification is sent.
                            applyBidPrice(nativeAd);
                            adLoaded(mNatives);
                        }


                    } else {
                        adFailedToLoad(TAdErrorCode.ERROR_AD_REQUEST_FAILED);
                    }
                }

                @Override
                public void onError(AdError adError) {
                    AdLogUtil.Log().w("bigo_log", "Bigo Ads Load onError");
                    // A null AdError maps to the generic request failure; otherwise the SDK's code
                    // and message are carried over.
                    adFailedToLoad(adError == null ? TAdErrorCode.ERROR_AD_REQUEST_FAILED :
                            new TAdErrorCode(adError.getCode(), adError.getMessage()));
                }
            };
        }

        if (interactionListener == null) {
            interactionListener = new AdInteractionListener() {
                @Override
                public void onAdClicked() {
                    AdLogUtil.Log().i("bigo_log", "Bigo Ads onAdClicked");
                    // Reports against the info from the latest registerViewForInteraction call.
                    adClicked(nativeInfo);
                }

                @Override
                public void onAdClosed() {
                    AdLogUtil.Log().i("bigo_log", "Bigo Ads onAdClosed");
                }

                @Override
                public void onAdError(AdError adError) {
                    AdLogUtil.Log().w("bigo_log", "Bigo Ads onAdError");
                    // Errors after loading are show errors. The show code is used when the SDK
                    // passes no error.
                    onAdShowError(adError == null ? TAdErrorCode.ERROR_SHOW_EXCEPTION :
                            new TAdErrorCode(adError.getCode(), adError.getMessage()));
                }

                @Override
                public void onAdImpression() {
                    AdLogUtil.Log().i("bigo_log", "Bigo Ads onAdImpression");
                    adImpression(nativeInfo);
                }

                @Override
                public void onAdOpened() {
                    AdLogUtil.Log().i("bigo_log", "Bigo Ads onAdOpened");
                }
            };
        }
    }

    @Override
    protected void onNativeAdStartLoad() {
        if (mNetwork == null) {
            adFailedToLoad(TAdErrorCode.ERROR_AD_REQUEST_FAILED);
            return;
        }
        String appId = mNetwork.getApplicationId();
        String codeSeatId = mNetwork.getCodeSeatId();
        // A missing id is reported as a source init failure, unlike the request failure used when
        // no network is set.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(codeSeatId)) {
            adFailedToLoad(TAdErrorCode.ERROR_AD_SOURCE_INIT_FAILED);
            return;
        }
        // The request is only sent from onCompleted, after Bigo init succeeds; init failure ends
        // the load with an init error.
        ExistsCheck.initBigo(appId, new ExistsCheck.BigoInitCallback() {
            @Override
            public void onCompleted() {
                AdLogUtil.Log().i("bigo_log", "Bigo Ads Init onCompleted");
                loadWithSlotId(codeSeatId);

            }

            @Override
            public void onFailed() {
                AdLogUtil.Log().w("bigo_log", "Bigo Ads Init onFailed");
                adFailedToLoad(TAdErrorCode.ERROR_AD_SOURCE_INIT_FAILED);

            }
        });

    }

    private void loadWithSlotId(String slotId) {
        // loadListener is null after destroyAd or before initNative; the load is then reported as
        // failed instead of being sent.
        if (loadListener == null) {
            adFailedToLoad(TAdErrorCode.ERROR_AD_REQUEST_FAILED);
            return;
        }
        NativeAdRequest request = new NativeAdRequest.Builder()
                .withSlotId(slotId)
                .build();
        NativeAdLoader loader =
                new NativeAdLoader.Builder()
                        .withAdLoadListener(loadListener)
                        .build();
        // A new loader is built per request; the outcome arrives through loadListener's onAdLoaded
        // or onError.
        loader.loadAd(request);
    }

    // Nothing to unregister for Bigo native ads.
    @Override
    public void unregisterView(AdNativeInfo adInfo) {

    }

    @Override
    public void registerViewForInteraction(ViewGroup adLayout, List<View> clickViews,
                                           AdNativeInfo nativeObject) {
        // Stored before any check, so later callbacks use this info even if the registration below
        // ends in a show error.
        this.nativeInfo = nativeObject;
        // Logged before validation, so it is recorded even when a show error follows.
        logTrigerShow(nativeObject);
        if (nativeAd != null && interactionListener != null) {
            // isExpired combines the base class's expiry with the SDK ad's own flag.
            if (isExpired()) {
                onAdShowError(TAdErrorCode.ERROR_FILL_FAILED_WiTH_EXPIRED);
                return;
            }
            // Attached before the views are bound, so clicks and impressions from those views
            // reach this wrapper.
            nativeAd.setAdInteractionListener(interactionListener);
            // With a null layout the listener is still attached but no views are bound and no
            // error is reported.
            if (adLayout != null) {
                // findViewById returns null when an id is absent from the layout, and that null is
                // passed to the SDK as is.
                MediaView mediaView = adLayout.findViewById(R.id.native_media_view_iv_id);
                ImageView iconView = adLayout.findViewById(R.id.native_icon_iv_id);
                AdOptionsView optionsView = adLayout.findViewById(R.id.native_option_iv_id);
                nativeAd.registerViewForInteraction(adLayout, mediaView, iconView, optionsView,
                        clickViews);
            }
        } else {
            // Reached when no ad is held, for example before load or after destroyAd, or when
            // initNative never ran.
            onAdShowError(TAdErrorCode.ERROR_SHOW_EXCEPTION);
        }

    }


    @Override
    public void destroyAd() {
        super.destroyAd();
        if (nativeAd != null) {
            // The listener is detached before destroy so the SDK has no path back into this
            // wrapper afterwards.
            nativeAd.setAdInteractionListener(null);
            nativeAd.destroy();
            nativeAd = null;
        }
        loadListener = null;
        interactionListener = null;
        nativeInfo = null;
    }

    @Override
    public boolean isExpired() {
        if (super.isExpired()) {
            return true;
        }
        // The base class's expiry takes precedence; with no ad held this check reports not
        // expired.
        return nativeAd == null ? false : nativeAd.isExpired();
    }

    private void applyBidPrice(NativeAd nativeAd) {
        AdBid bid = nativeAd.getBid();
        if (bid != null) {
            double price = BigoBidUtil.extractPrice(bid);
            AdLogUtil.Log().i("bigo_log", "onAdLoad，bigo price:" + price);
            // The extracted price is multiplied by 100 before it is stored, so 1.25 becomes 125.0;
            // without a bid the stored price is left unchanged.
            setEcpmPrice(price * 100);
        }
    }
}

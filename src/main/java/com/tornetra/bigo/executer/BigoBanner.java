/*
 * Wraps a BigoAdView as a BaseBanner. The constructor builds both listeners once, and getBanner
 * lazily creates the view from the held context. onBannerLoad checks the app and slot ids,
 * initializes the SDK through ExistsCheck.initBigo, and then loadBanner attaches the listeners and
 * requests an ad of the mapped size. The load listener reports the bid price and then adLoaded;
 * the interaction listener forwards clicks, impressions and errors. showBanner only makes the view
 * visible. onBannerDestroy tears down the view and the listeners, and since only the constructor
 * builds listeners, a later load on the same instance fails.
 */
package com.tornetra.bigo.executer;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.tornetra.bigo.check.ExistsCheck;
import com.tornetra.bigo.util.BigoBidUtil;
import com.tornetra.common.base.BaseBanner;
import com.tornetra.common.bean.Network;
import com.tornetra.common.bean.TAdErrorCode;
import com.tornetra.common.utils.AdLogUtil;

import sg.bigo.ads.ad.banner.BigoAdView;
import sg.bigo.ads.api.AdBid;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdInteractionListener;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.AdSize;
import sg.bigo.ads.api.BannerAdRequest;

public class BigoBanner extends BaseBanner<BigoAdView> {

    private BigoAdView adView;
    /**
     * Integer size code, turned into a Bigo AdSize by toAdSize.
     */
    private int adSize;
    private AdInteractionListener interactionListener;
    private AdLoadListener<BigoAdView> loadListener;

    public BigoBanner(Context context, Network network, int adSize) {
        super(context, network);
        this.adSize = adSize;

        initListeners();
    }

    /**
     * For example, 2 becomes MEDIUM_RECTANGLE, and any unknown code such as 7 or -1 falls back to
     * BANNER.
     */
    private AdSize toAdSize(int adSize){
        switch (adSize) {
            case 0:
                return AdSize.BANNER;
            case 1:
                return AdSize.MOBILE_LARGE_LEADERBOARD;
            case 2:
                return AdSize.MEDIUM_RECTANGLE;
            case 3:
                return AdSize.LARGE_BANNER;
            default:
                return AdSize.BANNER;
        }
    }

    private void loadBanner(String slotId) {
        // adView exists only if getBanner ran with a live context, and the listeners are null
        // after onBannerDestroy; either case fails the load with ERROR_AD_REQUEST_FAILED.
        if(adView == null || loadListener == null || interactionListener == null) {
            adFailedToLoad(TAdErrorCode.ERROR_AD_REQUEST_FAILED);
            return;
        }

        BannerAdRequest request = new BannerAdRequest.Builder()
                .withSlotId(slotId)
                .withAdSizes(toAdSize(adSize))
                .build();

        AdLogUtil.Log().i("bigo_log","Bigo Ads bannerLoad bannerSize = "+ toAdSize(adSize));
        // Listeners are attached on every load, right before the request.
        adView.setAdLoadListener(loadListener);
        adView.setAdInteractionListener(interactionListener);
        adView.loadAd(request);
    }

    /**
     * The bid price is multiplied by 100 before it is stored: a bid of 0.5 gives
     * setEcpmPrice(50.0). With no bid, no price is set.
     */
    private void reportPrice(BigoAdView bigoAdView) {
        AdBid adBid = bigoAdView.getBid();
        if (adBid != null) {
            double price = BigoBidUtil.extractPrice(adBid);
            AdLogUtil.Log().i("bigo_log", "onAdLoad，bigo price:" + price);
            setEcpmPrice(price * 100d);
        }
    }

    private void initListeners() {
        if(loadListener == null) {
            loadListener = new AdLoadListener<BigoAdView>() {
                @Override
                public void onAdLoaded(BigoAdView bigoAdView) {
                    // A null view in the success callback is treated as a failed request.
                    if (bigoAdView != null) {
                        AdLogUtil.Log().i("bigo_log","Bigo Ads onAdLoaded: width = "+ bigoAdView.getWidthInDP()+
                                "\t height = " + bigoAdView.getHeightInDP());
                        reportPrice(bigoAdView);
                        adLoaded();
                    } else {
                        adFailedToLoad(TAdErrorCode.ERROR_AD_REQUEST_FAILED);
                    }
                }

                @Override
                public void onError(AdError adError) {
                    AdLogUtil.Log().w("bigo_log", "Bigo Ads Load onError = " + adError.getCode());
                    adFailedToLoad(new TAdErrorCode(adError.getCode(), adError.getMessage()));
                }
            };
        }

        if(interactionListener == null) {
            interactionListener = new AdInteractionListener() {
                @Override
                public void onAdClicked() {
                    AdLogUtil.Log().i("bigo_log", "Bigo Ads onAdClick");
                    adClicked(null);
                }

                @Override
                public void onAdClosed() {
                    AdLogUtil.Log().i("bigo_log", "Bigo Ads onAdClosed");
                    //no need to implement it
                }

                @Override
                public void onAdError(AdError adError) {
                    AdLogUtil.Log().w("bigo_log", "Bigo Ads onAdError " + adError.getCode());
                    // Errors after loading go through the same adFailedToLoad path as load errors.
                    adFailedToLoad(new TAdErrorCode(adError.getCode(), adError.getMessage()));
                }

                @Override
                public void onAdImpression() {
                    AdLogUtil.Log().i("bigo_log", "Bigo Ads onAdImpression");
                    adImpression(null);
                }

                @Override
                public void onAdOpened() {
                    AdLogUtil.Log().i("bigo_log", "Bigo Ads onAdOpened");
                    //no need to implement it
                }
            };
        }
    }

    @Override
    protected BigoAdView getBanner() {
        // Without a network or context, whatever view exists is returned, possibly null, and no
        // view is created.
        if(mContext == null || mNetwork == null) {
            return adView;
        }

        Context context = mContext.get();
        if(context == null) {
            return adView;
        }

        if(adView == null) {
            adView = new BigoAdView(context);
        }

        return adView;
    }

    @Override
    public boolean isExpired() {
        if (super.isExpired()) {
            return true;
        }

        // Expired if the base class says so or the view itself reports expiry; a null view passes
        // this check.
        return adView != null && adView.isExpired();
    }

    @Override
    protected void onBannerDestroy() {
        AdLogUtil.Log().i("bigo_log","onBannerDestroy");
        if(adView != null) {
            // Listeners are detached before destroy so that no late SDK callback reaches this
            // object.
            adView.setAdLoadListener(null);
            adView.setAdInteractionListener(null);
            adView.destroy();
            adView = null;
        }

        // Nulling the listeners makes any later loadBanner fail, because initListeners is called
        // only from the constructor.
        loadListener = null;
        interactionListener = null;
    }

    @Override
    protected void onBannerLoad() {
        if(mNetwork == null) {
            adFailedToLoad(TAdErrorCode.ERROR_AD_REQUEST_FAILED);
            return;
        }

        final String appId = mNetwork.getApplicationId();
        final String sourceId = mNetwork.getCodeSeatId();

        // A missing app id or slot id fails as a source-init error without touching the SDK.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(sourceId)) {
            adFailedToLoad(TAdErrorCode.ERROR_AD_SOURCE_INIT_FAILED);
            return;
        }

        ExistsCheck.initBigo(appId, new ExistsCheck.BigoInitCallback() {
            @Override
            public void onCompleted() {
                AdLogUtil.Log().i("bigo_log","Bigo Ads Init onCompleted");
                loadBanner(sourceId);
            }

            @Override
            public void onFailed() {
                AdLogUtil.Log().w("bigo_log", "Bigo Ads Init onFailed");
                adFailedToLoad(TAdErrorCode.ERROR_AD_SOURCE_INIT_FAILED);
            }
        });
    }

    @Override
    protected void showBanner() {
        AdLogUtil.Log().i("bigo_log","showBanner");
        // A null view also takes the expired branch, so it reports ERROR_FILL_FAILED_WiTH_EXPIRED
        // rather than a separate error.
        if (adView != null && !isExpired()){
            adView.setVisibility(View.VISIBLE);
        } else {
            onAdShowError(TAdErrorCode.ERROR_FILL_FAILED_WiTH_EXPIRED);
        }
    }
}

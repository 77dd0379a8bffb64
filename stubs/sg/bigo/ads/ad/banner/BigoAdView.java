/* Stand-in for the Bigo ads SDK: the banner view, which loads and shows its own ad. */
package sg.bigo.ads.ad.banner;

import android.content.Context;
import android.widget.FrameLayout;

import sg.bigo.ads.BaseAd;
import sg.bigo.ads.BaseAdLoader;
import sg.bigo.ads.ServedAd;
import sg.bigo.ads.api.AdBid;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdInteractionListener;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.AdSize;
import sg.bigo.ads.api.BannerAdRequest;

/**
 * A banner. A successful load passes the view itself to onAdLoaded; the impression is reported
 * the first time the view is set VISIBLE after that load, and clicks through performClick.
 */
public class BigoAdView extends FrameLayout {

    private AdLoadListener<BigoAdView> loadListener;
    private AdInteractionListener interactionListener;
    private BannerAd ad;
    private AdSize adSize;
    private boolean destroyed;

    public BigoAdView(Context context) {
        super(context);
    }

    public void setAdLoadListener(AdLoadListener<BigoAdView> listener) {
        loadListener = listener;
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        interactionListener = listener;
        if (ad != null) {
            ad.setAdInteractionListener(listener);
        }
    }

    /** Loads like the other loaders; a destroyed view reports onError instead. */
    public void loadAd(BannerAdRequest request) {
        if (destroyed) {
            if (loadListener != null) {
                loadListener.onError(
                        new AdError(AdError.ERROR_AD_DESTROYED, "The view was destroyed"));
            }
            return;
        }
        new BaseAdLoader<BigoAdView, BannerAdRequest>(loadListener) {
            @Override
            protected BigoAdView createAd(BannerAdRequest request, ServedAd served) {
                return onServed(request, served);
            }
        }.loadAd(request);
    }

    private BigoAdView onServed(BannerAdRequest request, ServedAd served) {
        if (ad != null) {
            ad.destroy();
        }
        ad = new BannerAd(served.getPrice());
        ad.setAdInteractionListener(interactionListener);
        AdSize[] sizes = request.getAdSizes();
        adSize = sizes.length > 0 && sizes[0] != null ? sizes[0] : AdSize.BANNER;
        return this;
    }

    /** The bid of the loaded ad, or null before a load. */
    public AdBid getBid() {
        return ad == null ? null : ad.getBid();
    }

    public boolean isExpired() {
        return ad != null && ad.isExpired();
    }

    /** Width of the loaded size in dp, 0 before a load. */
    public int getWidthInDP() {
        return adSize == null ? 0 : adSize.getWidth();
    }

    /** Height of the loaded size in dp, 0 before a load. */
    public int getHeightInDP() {
        return adSize == null ? 0 : adSize.getHeight();
    }

    public void destroy() {
        destroyed = true;
        loadListener = null;
        interactionListener = null;
        if (ad != null) {
            ad.destroy();
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE && ad != null) {
            ad.impression();
        }
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (ad != null) {
            ad.click();
        }
        return handled;
    }

    /** The ad of one load; the view outlives it across loads. */
    private static final class BannerAd extends BaseAd<AdInteractionListener> {

        BannerAd(double price) {
            super(price);
        }

        void impression() {
            reportImpressionOnce();
        }

        void click() {
            reportClicked();
        }
    }
}

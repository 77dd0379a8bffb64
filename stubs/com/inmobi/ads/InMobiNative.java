/* Stand-in for the InMobi SDK: native ad whose primary view reports impression and clicks. */
package com.inmobi.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.inmobi.ads.listeners.NativeAdEventListener;
import com.inmobi.ads.listeners.VideoEventListener;

public class InMobiNative extends InMobiAdBase {

    private NativeAdEventListener listener;
    private VideoEventListener videoEventListener;
    private View primaryView;
    private boolean impressed;

    public InMobiNative(Context context, long placementId, NativeAdEventListener listener) {
        super(context, placementId);
        this.listener = listener;
    }

    public void load() {
        loadServedAd();
    }

    /** Drops the listeners; the ad reports nothing afterwards. */
    public void destroy() {
        listener = null;
        videoEventListener = null;
    }

    /**
     * Stored but never invoked, since no video plays here.
     */
    public void setVideoEventListener(VideoEventListener listener) {
        videoEventListener = listener;
    }

    public String getAdTitle() {
        return servedAd == null ? null : servedAd.getTitle();
    }

    public String getAdDescription() {
        return servedAd == null ? null : servedAd.getDescription();
    }

    public String getAdCtaText() {
        return servedAd == null ? null : servedAd.getCtaText();
    }

    public String getAdIconUrl() {
        return servedAd == null ? null : servedAd.getIconUrl();
    }

    /**
     * The loaded ad's single media view (null before a load): onAdImpressed once when first
     * attached to a window, onAdClicked on each click.
     */
    public View getPrimaryViewOfWidth(Context context, View convertView, ViewGroup parent, int width) {
        if (servedAd == null) {
            return null;
        }
        // One blank View per load, and convertView and parent are ignored; InMobi's SDK returns a
        // view that renders the ad's media at the given width.
        if (primaryView == null) {
            primaryView = new View(context != null ? context : this.context);
            primaryView.setLayoutParams(new ViewGroup.LayoutParams(
                    width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // Here the impression fires on window attach; InMobi's SDK counts it once the view is
            // actually visible on screen.
            primaryView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    NativeAdEventListener l = listener;
                    if (!impressed && l != null) {
                        impressed = true;
                        l.onAdImpressed(InMobiNative.this);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            primaryView.setOnClickListener(v -> {
                NativeAdEventListener l = listener;
                if (l != null) {
                    l.onAdClicked(InMobiNative.this);
                }
            });
        }
        return primaryView;
    }

    @Override
    void onLoadFailed(InMobiAdRequestStatus status) {
        primaryView = null;
        NativeAdEventListener l = listener;
        if (l != null) {
            l.onAdLoadFailed(this, status);
        }
    }

    @Override
    void onLoaded(AdMetaInfo info) {
        // A new ad gets a new primary view and its own impression.
        primaryView = null;
        impressed = false;
        NativeAdEventListener l = listener;
        if (l != null) {
            l.onAdFetchSuccessful(this, info);
        }
        l = listener;
        if (l != null) {
            l.onAdLoadSucceeded(this, info);
        }
    }
}

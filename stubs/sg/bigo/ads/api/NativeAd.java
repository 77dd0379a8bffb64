/* Stand-in for the Bigo ads SDK: a loaded native ad and its assets. */
package sg.bigo.ads.api;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

import sg.bigo.ads.BaseAd;
import sg.bigo.ads.ServedAd;

public final class NativeAd extends BaseAd<AdInteractionListener> {

    private final ServedAd served;

    NativeAd(ServedAd served) {
        super(served.getPrice());
        this.served = served;
    }

    public String getTitle() {
        return served.getTitle();
    }

    public String getDescription() {
        return served.getDescription();
    }

    public String getCallToAction() {
        return served.getCallToAction();
    }

    public String getIconUrl() {
        return served.getIconUrl();
    }

    /**
     * Reports onAdImpression (once per ad) and makes the click views, and the media view if any,
     * report onAdClicked when clicked.
     */
    public void registerViewForInteraction(ViewGroup adView, MediaView mediaView,
                                           ImageView iconView, AdOptionsView optionsView,
                                           List<View> clickViews) {
        View.OnClickListener click = v -> reportClicked();
        if (clickViews != null) {
            for (View view : clickViews) {
                if (view != null) {
                    view.setOnClickListener(click);
                }
            }
        }
        if (mediaView != null) {
            mediaView.setOnClickListener(click);
        }
        reportImpressionOnce();
    }
}

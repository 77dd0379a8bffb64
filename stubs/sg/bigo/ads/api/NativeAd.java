/* Stand-in for the Bigo ads SDK: a loaded native ad and its assets. */
package sg.bigo.ads.api;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

import sg.bigo.ads.BaseAd;
import sg.bigo.ads.ServedAd;

public final class NativeAd extends BaseAd<AdInteractionListener> {

    private final String title;
    private final String description;
    private final String callToAction;
    private final String iconUrl;

    NativeAd(ServedAd served) {
        super(served.getPrice());
        title = served.getTitle();
        description = served.getDescription();
        callToAction = served.getCallToAction();
        iconUrl = served.getIconUrl();
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getIconUrl() {
        return iconUrl;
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

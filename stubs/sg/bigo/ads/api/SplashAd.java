/* Stand-in for the Bigo ads SDK: a loaded splash ad, shown as a full-screen view. */
package sg.bigo.ads.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import sg.bigo.ads.BaseAd;

public final class SplashAd extends BaseAd<SplashAdInteractionListener> {

    /** How long the splash stays up before it finishes by itself. */
    public static final long DISPLAY_TIME_MS = 5000L;
    /** The text of the skip control. */
    public static final String SKIP_TEXT = "Skip";

    private final Runnable finish = () -> end(false);
    private Handler handler;
    private View splashView;

    SplashAd(double price) {
        super(price);
    }

    /**
     * Adds the splash view, with a skip control, over the activity's content and reports
     * onAdOpened and onAdImpression. Skipping reports onAdSkipped, the display time running out
     * reports onAdFinished; both then report onAdClosed and remove the view. A show while the
     * splash is up does nothing.
     */
    public void show(Activity activity) {
        if (!checkShowable(activity)) {
            return;
        }
        if (splashView != null) {
            return;
        }
        FrameLayout view = new FrameLayout(activity);
        view.setOnClickListener(v -> reportClicked());
        TextView skip = new TextView(activity);
        skip.setText(SKIP_TEXT);
        skip.setOnClickListener(v -> end(true));
        view.addView(skip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        activity.addContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        splashView = view;
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.postDelayed(finish, DISPLAY_TIME_MS);
        reportOpened();
        reportImpression();
    }

    /** Also takes down a splash that is still showing, without reporting anything. */
    @Override
    public void destroy() {
        super.destroy();
        removeSplash();
    }

    private void end(boolean skipped) {
        if (!removeSplash()) {
            return;
        }
        SplashAdInteractionListener listener = activeListener();
        if (listener != null) {
            if (skipped) {
                listener.onAdSkipped();
            } else {
                listener.onAdFinished();
            }
        }
        reportClosed();
    }

    /** Cancels the display timer and removes the view; false if nothing was showing. */
    private boolean removeSplash() {
        if (splashView == null) {
            return false;
        }
        handler.removeCallbacks(finish);
        if (splashView.getParent() instanceof ViewGroup) {
            ((ViewGroup) splashView.getParent()).removeView(splashView);
        }
        splashView = null;
        return true;
    }
}

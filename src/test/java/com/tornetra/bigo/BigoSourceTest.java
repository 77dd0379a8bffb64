/*
 * Exercises every Bigo format through the factory: SDK initialization, banner, interstitial,
 * native, splash and rewarded video. Each test starts from a reset SDK with an ad served at price
 * 1.25, which the adapters report as 125.0. Each then checks the exact events heard, including
 * show errors without an activity, expiry after 31 minutes and init failures on empty ids.
 */
package com.tornetra.bigo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cloud.sdk.commonutil.util.HSCoreUtil;
import com.cloud.sdk.commonutil.util.LifecycleUtil;
import com.tornetra.Events;
import com.tornetra.bigo.check.ExistsCheck;
import com.tornetra.common.base.BaseBanner;
import com.tornetra.common.base.BaseInterstitial;
import com.tornetra.common.base.BaseNative;
import com.tornetra.common.base.BaseSplash;
import com.tornetra.common.base.BaseVideo;
import com.tornetra.common.bean.AdSourceConfig;
import com.tornetra.common.bean.AppStartInfo;
import com.tornetra.common.bean.Network;
import com.tornetra.common.bean.TAdErrorCode;
import com.tornetra.common.bean.TAdNativeInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import sg.bigo.ads.BigoAdSdk;
import sg.bigo.ads.ConsentOptions;
import sg.bigo.ads.ServedAd;
import sg.bigo.ads.ad.banner.BigoAdView;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.SplashAd;

@RunWith(RobolectricTestRunner.class)
public class BigoSourceTest {
    /**
     * Expected when showing an ad loaded more than its lifetime ago; the tests wait 31 minutes to
     * reach it.
     */
    private static final String EXPIRED = "showError " + TAdErrorCode.ERROR_FILL_FAILED_WiTH_EXPIRED.getErrorCode();
    /**
     * The Bigo SDK's own code, passed through when a show has no activity.
     */
    private static final String NO_ACTIVITY = "showError " + AdError.ERROR_NO_ACTIVITY;
    private static final String INIT_FAILED = "error " + TAdErrorCode.ERROR_AD_SOURCE_INIT_FAILED.getErrorCode();

    private final Context context = RuntimeEnvironment.getApplication();
    private final ExistsCheck source = new ExistsCheck();
    private final Network network = new Network("app-1", "slot-1");
    private final Events events = new Events();
    private Activity activity;

    @Before
    public void setUp() {
        HSCoreUtil.setContext(context);
        BigoAdSdk.reset();
        ServedAd.serve(new ServedAd(1.25, "Title", "Text", "Install", "https://icon"));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Advances the main looper's clock, running whatever timers the adapters or SDK posted within
     * that time.
     */
    private static void pass(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    @Test
    public void sourceKeepsDebugSetsConsentOnEveryCallAndInitialisesOnce() {
        List<String> outcomes = new ArrayList<>();
        ExistsCheck.BigoInitCallback callback = new ExistsCheck.BigoInitCallback() {
            @Override
            public void onCompleted() {
                outcomes.add("completed");
            }

            @Override
            public void onFailed() {
                outcomes.add("failed");
            }
        };
        // Debug true and an age-restricted user: after this call the SDK reports debug on and
        // COPPA consent FALSE.
        source.init(context, new AdSourceConfig(true));
        AppStartInfo.ageRestrictedUser = true;
        ExistsCheck.initBigo("app-1", callback);
        assertTrue(BigoAdSdk.isDebug());
        assertEquals(Boolean.FALSE, BigoAdSdk.getConsent(ConsentOptions.COPPA));

        // Debug false and no age restriction: COPPA consent turns TRUE, so consent is set on every
        // call. Debug stays on because the SDK is not initialized a second time.
        source.init(context, new AdSourceConfig(false));
        AppStartInfo.ageRestrictedUser = false;
        ExistsCheck.initBigo("app-2", callback);
        assertTrue(BigoAdSdk.isDebug());
        assertEquals(Boolean.TRUE, BigoAdSdk.getConsent(ConsentOptions.COPPA));
        assertEquals(List.of("completed", "completed"), outcomes);
        // The Bigo factory reports no query price.
        assertNull(source.getQueryPrice());

        BigoAdSdk.reset();
        outcomes.clear();
        // After a reset an empty app id makes initialization fail, and the callback hears only
        // onFailed.
        ExistsCheck.initBigo("", callback);
        assertEquals(List.of("failed"), outcomes);
    }

    @Test
    public void bannerLoadsWithPriceShowsIsClickedAndRefusesShowOnceExpired() {
        // Size code 2 gives a banner 300 dp wide.
        BaseBanner banner = source.getBanner(context, network, 2, 0);
        banner.setListener(events);
        banner.loadAd();
        assertEquals(List.of("loaded 125.0"), events.take());
        BigoAdView view = (BigoAdView) banner.getBannerView();
        assertEquals(300, view.getWidthInDP());

        banner.show();
        view.performClick();
        assertEquals(List.of("impression", "click"), events.take());

        // After 31 minutes the loaded banner is expired, so show reports EXPIRED instead of a
        // second impression.
        pass(Duration.ofMinutes(31));
        banner.show();
        assertEquals(List.of(EXPIRED), events.take());
        banner.destroyAd();
        // A click after destroyAd reaches no listener, so nothing is logged.
        view.performClick();
        assertEquals(List.of(), events.take());
    }

    @Test
    public void interstitialLoadsShowsClosesAndRefusesShowOnceExpired() {
        BaseInterstitial interstitial = source.getInterstitial(context, network);
        interstitial.setListener(events);
        interstitial.loadAd();
        // Showing with a null activity fails after the load but leaves the ad usable, so the next
        // show still gives impression and close.
        interstitial.show(null);
        assertEquals(List.of("loaded 125.0", NO_ACTIVITY), events.take());
        interstitial.show(activity);
        assertEquals(List.of("impression", "close"), events.take());

        pass(Duration.ofMinutes(31));
        interstitial.show(activity);
        assertEquals(List.of(EXPIRED), events.take());
    }

    @Test
    public void nativeAdIsConvertedAndReportsAgainstTheRegisteredInfo() {
        BaseNative nativeAd = source.getNative(context, network, 1);
        nativeAd.setListener(events);
        nativeAd.loadAd();
        assertEquals(List.of("loaded 125.0"), events.take());
        TAdNativeInfo info = events.natives.get(0);
        assertEquals("Title", info.title);
        // The info points back at the adapter that produced it.
        assertSame(nativeAd, info.source);

        ViewGroup layout = (ViewGroup) LayoutInflater.from(activity)
                .inflate(source.getNativeViewHolder().getLayoutId(), null);
        // The holder's layout provides the icon view by id. Clicking it as a registered view
        // yields impression then click, both carrying the same info object.
        View icon = layout.findViewById(R.id.native_icon_iv_id);
        nativeAd.registerViewForInteraction(layout, List.of(icon), info);
        icon.performClick();
        assertEquals(List.of("impression", "click"), events.take());
        assertSame(info, events.impressed);
        assertSame(info, events.clicked);
    }

    @Test
    public void nativeAdWithoutTitleIsReleasedAndFailsTheLoad() {
        // A served ad with no title fails the whole load with the request failed code rather than
        // being delivered.
        ServedAd.serve(new ServedAd(1.25, null, "Text", "Install", "https://icon"));
        BaseNative nativeAd = source.getNative(context, network, 1);
        nativeAd.setListener(events);
        nativeAd.loadAd();
        assertEquals(List.of("error " + TAdErrorCode.ERROR_AD_REQUEST_FAILED.getErrorCode()), events.take());
    }

    @Test
    public void splashShowsOnTheTopActivityAndEndsByTimeOrBySkip() {
        // With no top activity, show fails with NO_ACTIVITY, but the ad stays loaded for the next
        // show.
        LifecycleUtil.setTopActivity(null);
        BaseSplash splash = source.getSplash(context, network);
        splash.setListener(events);
        splash.loadAd();
        splash.show();
        assertEquals(List.of("loaded 125.0", NO_ACTIVITY), events.take());
        LifecycleUtil.setTopActivity(activity);
        splash.show();
        assertEquals(List.of("impression"), events.take());
        // Waiting the SDK's display time ends the splash with timeReach, then close.
        pass(Duration.ofMillis(SplashAd.DISPLAY_TIME_MS));
        assertEquals(List.of("timeReach", "close"), events.take());

        // The same adapter reloads after closing. Clicking the skip view, found by its text in the
        // activity window, gives skip then close.
        splash.loadAd();
        splash.show();
        ArrayList<View> skip = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(skip, SplashAd.SKIP_TEXT, View.FIND_VIEWS_WITH_TEXT);
        skip.get(0).performClick();
        assertEquals(List.of("loaded 125.0", "impression", "skip", "close"), events.take());
    }

    @Test
    public void rewardedVideoLoadsShowsRewardsAndCloses() {
        BaseVideo video = source.getVideo(context, network);
        video.setListener(events);
        // Before any load, show fails with the host's show exception code.
        video.show(activity);
        assertEquals(List.of("showError " + TAdErrorCode.ERROR_SHOW_EXCEPTION.getErrorCode()), events.take());

        video.loadAd();
        assertTrue(video.isLoaded());
        // A null activity fails this show only; the following show with an activity still plays
        // and rewards.
        video.show(null);
        video.show(activity);
        assertEquals(List.of("loaded 125.0", NO_ACTIVITY, "impression", "reward", "close"), events.take());
    }

    @Test
    public void emptyIdsFailAsInitErrorsWithoutInitialisingTheSdk() {
        BaseVideo video = source.getVideo(context, new Network("", "slot-1"));
        video.setListener(events);
        video.loadAd();
        // A null slot id fails like an empty app id, and neither load initializes the SDK.
        BaseBanner banner = source.getBanner(context, new Network("app-1", null), 0, 0);
        banner.setListener(events);
        banner.loadAd();
        assertEquals(List.of(INIT_FAILED, INIT_FAILED), events.take());
        assertFalse(BigoAdSdk.isInitialized());
    }
}

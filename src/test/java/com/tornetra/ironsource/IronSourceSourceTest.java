/*
 * Checks the IronSource banner, interstitial and rewarded video adapters against LevelPlay with a
 * served revenue of 0.002. Each adapter reports that revenue as a load price of 200.0, a scale of
 * 100,000. It also covers the banner size codes, a banner with no view, the timeout answer, and
 * how an init failure clears once LevelPlay has initialized.
 */
package com.tornetra.ironsource;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;

import com.cloud.sdk.commonutil.util.HSCoreUtil;
import com.tornetra.Events;
import com.tornetra.common.base.BaseBanner;
import com.tornetra.common.base.BaseInterstitial;
import com.tornetra.common.base.BaseVideo;
import com.tornetra.common.bean.Network;
import com.tornetra.common.bean.TAdErrorCode;
import com.tornetra.ironsource.check.ExistsCheck;
import com.unity3d.mediation.LevelPlay;
import com.unity3d.mediation.LevelPlayAdSize;
import com.unity3d.mediation.LevelPlayInitError;
import com.unity3d.mediation.ServedAd;
import com.unity3d.mediation.banner.LevelPlayBannerAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IronSourceSourceTest {
    private static final String SHOW_ERROR = "showError " + TAdErrorCode.ERROR_SHOW_EXCEPTION.getErrorCode();

    private final Context context = RuntimeEnvironment.getApplication();
    private final ExistsCheck source = new ExistsCheck();
    private final Network network = new Network("app-key", "unit-1");
    private final Events events = new Events();
    private Activity activity;

    @Before
    public void setUp() {
        HSCoreUtil.setContext(context);
        // Resets LevelPlay so isInitialized is false and ExistsCheck starts it again despite its
        // kept configuration.
        LevelPlay.reset();
        ServedAd.serve(new ServedAd(0.002));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void bannerLoadsWithScaledRevenueIsDisplayedAndClicked() {
        BaseBanner banner = source.getBanner(context, network, 2, 0);
        banner.setListener(events);
        banner.loadAd();
        // The banner reports its impression straight after the load, with no show call.
        assertEquals(List.of("loaded 200.0", "impression"), events.take());

        LevelPlayBannerAdView view = (LevelPlayBannerAdView) banner.getBannerView();
        assertEquals(LevelPlayAdSize.MEDIUM_RECTANGLE, view.getAdSize());
        view.performClick();
        assertEquals(List.of("click"), events.take());
    }

    @Test
    public void bannerSizeCodesPickLevelPlaySizes() {
        // Size codes 0 and 7 give BANNER and codes 1 and 3 give LARGE; code 2 gives
        // MEDIUM_RECTANGLE in the test above.
        int[] codes = {0, 1, 3, 7};
        LevelPlayAdSize[] sizes = {LevelPlayAdSize.BANNER, LevelPlayAdSize.LARGE, LevelPlayAdSize.LARGE, LevelPlayAdSize.BANNER};
        for (int i = 0; i < codes.length; i++) {
            BaseBanner banner = source.getBanner(context, network, codes[i], 0);
            assertEquals(sizes[i], ((LevelPlayBannerAdView) banner.getBannerView()).getAdSize());
        }
    }

    @Test
    public void bannerWithoutAViewFailsToLoad() {
        // With a null context the adapter has no banner view, so the load fails with the request
        // failed code.
        BaseBanner banner = source.getBanner(null, network, 0, 0);
        banner.setListener(events);
        banner.loadAd();
        assertEquals(List.of("error " + TAdErrorCode.ERROR_AD_REQUEST_FAILED.getErrorCode()), events.take());
    }

    @Test
    public void interstitialLoadsShowsAndCloses() {
        BaseInterstitial interstitial = source.getInterstitial(context, network);
        interstitial.setListener(events);
        interstitial.loadAd();
        assertEquals(List.of("loaded 200.0"), events.take());

        interstitial.show(activity);
        assertEquals(List.of("impression", "close"), events.take());
        // The first show uses up the ad, so a second show without a reload reports the show
        // exception code.
        interstitial.show(activity);
        assertEquals(List.of(SHOW_ERROR), events.take());
    }

    @Test
    public void timeOutReportsAReadyAdAsLoadedAndOtherwiseTimesOut() {
        BaseInterstitial interstitial = source.getInterstitial(context, network);
        interstitial.setListener(events);
        interstitial.loadAd();
        events.take();
        // A timeout while the ad is ready reports the load again with its price.
        interstitial.onTimeOut();
        assertEquals(List.of("loaded 200.0"), events.take());

        interstitial.show(activity);
        events.take();
        // After the ad was shown nothing is ready, so the timeout becomes ERROR_TIME_OUT.
        interstitial.onTimeOut();
        assertEquals(List.of("error " + TAdErrorCode.ERROR_TIME_OUT.getErrorCode()), events.take());
    }

    @Test
    public void rewardedVideoLoadsShowsRewardsAndCloses() {
        BaseVideo video = source.getVideo(context, network);
        video.setListener(events);
        video.show(activity);
        assertEquals(List.of(SHOW_ERROR), events.take());

        video.loadAd();
        assertEquals(List.of("loaded 200.0"), events.take());
        video.show(activity);
        assertEquals(List.of("impression", "reward", "close"), events.take());
    }

    @Test
    public void initFailureCarriesLevelPlaysCodeUntilAnInitSucceeds() {
        BaseVideo video = source.getVideo(context, new Network("", "unit-1"));
        video.setListener(events);
        video.loadAd();
        // An empty app key fails LevelPlay's init, and the load reports LevelPlay's own missing
        // key code.
        assertEquals(List.of("error " + LevelPlayInitError.ERROR_MISSING_APP_KEY), events.take());

        // A load with a valid key initializes LevelPlay and keeps its configuration. The earlier
        // adapter's reload then gets that configuration at once, without its empty key being
        // checked, and loads.
        source.getVideo(context, network).loadAd();
        video.loadAd();
        assertEquals(List.of("loaded 200.0"), events.take());
    }
}

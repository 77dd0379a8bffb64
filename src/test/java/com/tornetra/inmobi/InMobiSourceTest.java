/*
 * Checks the InMobi native and rewarded adapters against a served ad whose bid is a string. The
 * native adapter reports a load price of 0.0 and puts the parsed bid on the info instead. The
 * rewarded adapter scales the bid into the load price. Failures on account, placement, title and
 * bid each have their own expected code.
 */
package com.tornetra.inmobi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.cloud.sdk.commonutil.util.HSCoreUtil;
import com.inmobi.ads.ServedAd;
import com.inmobi.sdk.InMobiSdk;
import com.tornetra.Events;
import com.tornetra.common.base.BaseNative;
import com.tornetra.common.base.BaseVideo;
import com.tornetra.common.bean.Network;
import com.tornetra.common.bean.TAdErrorCode;
import com.tornetra.common.bean.TAdNativeInfo;
import com.tornetra.inmobi.check.ExistsCheck;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InMobiSourceTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ExistsCheck source = new ExistsCheck();
    private final Events events = new Events();
    private Activity activity;

    @Before
    public void setUp() {
        HSCoreUtil.setContext(context);
        // InMobiSdk.reset clears initialization, so initInmobi calls init again rather than
        // answering success at once.
        InMobiSdk.reset();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private BaseNative loadNative(String accountId, String placementId) {
        BaseNative nativeAd = source.getNative(context, new Network(accountId, placementId), 1);
        nativeAd.setListener(events);
        nativeAd.loadAd();
        return nativeAd;
    }

    @Test
    public void nativeAdLoadsWithItsBidAndReportsAgainstTheRegisteredInfo() {
        ServedAd.serve(new ServedAd("1.25", "Title", "Text", "Install", "https://icon"));
        BaseNative nativeAd = loadNative("account", "1234");
        // The bid of "1.25" is not in the load price, which stays 0.0; it arrives as info.price
        // 1.25.
        assertEquals(List.of("loaded 0.0"), events.take());
        TAdNativeInfo info = events.natives.get(0);
        assertEquals("Title", info.title);
        assertEquals(1.25, info.price, 0);

        FrameLayout layout = new FrameLayout(activity);
        // No click views are registered; the media view added next reports the impression and
        // click itself, both with this info.
        nativeAd.registerViewForInteraction(layout, List.of(), info);
        layout.addView(info.mediaView);
        activity.setContentView(layout);
        info.mediaView.performClick();
        assertEquals(List.of("impression", "click"), events.take());
        assertSame(info, events.impressed);
        assertSame(info, events.clicked);
    }

    @Test
    public void nativeLoadFailsOnABadPlacementIdAFailedInitARejectedAdOrABadBid() {
        ServedAd.serve(new ServedAd("1.25", "Title", "Text", "Install", "https://icon"));
        // An empty account id and a non-numeric placement id both give code 30003; for the
        // placement, only the first event is checked.
        loadNative("", "1234");
        assertEquals(List.of("error 30003"), events.take());

        loadNative("account", "abc");
        assertEquals("error 30003", events.take().get(0));

        ServedAd.serve(new ServedAd("1.25", null, "Text", "Install", "https://icon"));
        loadNative("account", "1234");
        // Without a title the load fails with the native filter's no-title code.
        assertEquals(List.of("error " + BaseNative.FILTER_NO_TITLE), events.take());

        ServedAd.serve(new ServedAd("n/a", "Title", "Text", "Install", "https://icon"));
        // A bid that does not parse as a number fails the load with the request failed code.
        loadNative("account", "1234");
        assertEquals(List.of("error " + TAdErrorCode.ERROR_AD_REQUEST_FAILED.getErrorCode()), events.take());
    }

    @Test
    public void rewardedAdLoadsWithScaledBidShowsRewardsAndDismisses() {
        ServedAd.serve(new ServedAd("1.5"));
        BaseVideo video = source.getVideo(context, new Network("account", "5678"));
        video.setListener(events);
        video.show(activity);
        assertEquals(List.of("showError " + TAdErrorCode.ERROR_SHOW_EXCEPTION.getErrorCode()), events.take());

        video.loadAd();
        // The bid of "1.5" is reported as 150.0, a hundredfold scale.
        assertEquals(List.of("loaded 150.0"), events.take());
        video.show(activity);
        assertEquals(List.of("impression", "reward", "close"), events.take());
    }

    @Test
    public void rewardedInitFailureIsASourceInitError() {
        // Here an empty account id gives the source init failure code, while the native adapter
        // reports 30003 for the same case.
        BaseVideo video = source.getVideo(context, new Network("", "5678"));
        video.setListener(events);
        video.loadAd();
        assertEquals(List.of("error " + TAdErrorCode.ERROR_AD_SOURCE_INIT_FAILED.getErrorCode()), events.take());
    }
}

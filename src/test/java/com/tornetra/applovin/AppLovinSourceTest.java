/*
 * Checks the AppLovin rewarded video adapter: a filled load reports a price of 0.0, and showing
 * gives impression, reward and close in that order. A load or show without an ad reports the
 * matching error. The SDK's served ad is set per test, and AppLovinSdk is reset before each.
 */
package com.tornetra.applovin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Context;

import com.applovin.sdk.AppLovinErrorCodes;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.ServedAd;
import com.cloud.sdk.commonutil.util.HSCoreUtil;
import com.tornetra.Events;
import com.tornetra.applovin.check.ExistsCheck;
import com.tornetra.common.base.BaseVideo;
import com.tornetra.common.bean.Network;
import com.tornetra.common.bean.TAdErrorCode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppLovinSourceTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Events events = new Events();
    private Activity activity;

    @Before
    public void setUp() {
        HSCoreUtil.setContext(context);
        // Resets the SDK's state so each test initializes it afresh.
        AppLovinSdk.reset();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private BaseVideo video() {
        BaseVideo video = new ExistsCheck().getVideo(context, new Network("sdk-key", "zone-1"));
        video.setListener(events);
        return video;
    }

    @Test
    public void rewardedVideoIsReceivedShownAndRewarded() {
        ServedAd.serve(true);
        BaseVideo video = video();
        video.loadAd();
        assertEquals(List.of("loaded 0.0"), events.take());

        video.show(activity);
        assertEquals(List.of("impression", "reward", "close"), events.take());

        // A reload with no fill reports NO_FILL and clears isLoaded, even though an ad was loaded
        // before.
        ServedAd.serve(false);
        video.loadAd();
        assertEquals(List.of("error " + AppLovinErrorCodes.NO_FILL), events.take());
        assertFalse(video.isLoaded());
    }

    @Test
    public void showBeforeAnAdIsReceivedIsAShowError() {
        // Nothing is served in this test, and the load is expected to end with NO_FILL.
        BaseVideo video = video();
        video.loadAd();
        assertEquals(List.of("error " + AppLovinErrorCodes.NO_FILL), events.take());
        assertFalse(video.isLoaded());

        // Show after a failed load reports the host's show exception code, not an AppLovin one.
        video.show(activity);
        assertEquals(List.of("showError " + TAdErrorCode.ERROR_SHOW_EXCEPTION.getErrorCode()), events.take());
    }
}

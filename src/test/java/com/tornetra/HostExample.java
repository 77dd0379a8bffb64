/*
 * Drives each network's factory the way the mediation host does, printing every event per step
 * rather than asserting. Each source is first given the debug config and its SDK's served ad is
 * set up. One helper per format then sets the shared Events listener, loads, shows or clicks,
 * prints what was heard and destroys the ad. Each printed list is whatever Events collected since
 * the previous print.
 */
package com.tornetra;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cloud.sdk.commonutil.util.HSCoreUtil;
import com.cloud.sdk.commonutil.util.LifecycleUtil;
import com.tornetra.common.base.BaseBanner;
import com.tornetra.common.base.BaseInterstitial;
import com.tornetra.common.base.BaseNative;
import com.tornetra.common.base.BaseNativeViewHolder;
import com.tornetra.common.base.BaseSplash;
import com.tornetra.common.base.BaseVideo;
import com.tornetra.common.bean.AdSourceConfig;
import com.tornetra.common.bean.Network;
import com.tornetra.common.bean.TAdNativeInfo;
import com.tornetra.common.interfacz.IBaseAdSummary;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

/**
 * Plays the mediation host: for each network's source and each format it offers, serves an ad in
 * that SDK's stand-in, loads, shows and destroys it, printing every event. Not a test: started with
 * mvn -q test -Dtest=HostExample.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Debug is on for every source, so each factory records debug as true before any load.
     */
    private final AdSourceConfig config = new AdSourceConfig(true);
    private final Events events = new Events();
    private Activity activity;

    @Test
    public void run() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Set before any load: the AppLovin and IronSource initializers read the context from
        // HSCoreUtil, and the splash helper shows on the activity LifecycleUtil reports as top.
        HSCoreUtil.setContext(context);
        LifecycleUtil.setTopActivity(activity);

        IBaseAdSummary bigo = source(new com.tornetra.bigo.check.ExistsCheck());
        Network bigoIds = new Network("bigo-app", "bigo-slot");
        // Served before the Bigo adapters load, so every Bigo format below receives this ad with
        // price 1.25.
        sg.bigo.ads.ServedAd.serve(new sg.bigo.ads.ServedAd(1.25, "Bigo title", "Text", "Install", "https://icon"));
        banner("Bigo banner", bigo.getBanner(context, bigoIds, 0, 0));
        interstitial("Bigo interstitial", bigo.getInterstitial(context, bigoIds));
        nativeAd("Bigo native", bigo.getNative(context, bigoIds, 1), bigo.getNativeViewHolder());
        splash("Bigo splash", bigo.getSplash(context, bigoIds));
        video("Bigo rewarded video", bigo.getVideo(context, bigoIds));

        IBaseAdSummary appLovin = source(new com.tornetra.applovin.check.ExistsCheck());
        com.applovin.sdk.ServedAd.serve(true);
        video("AppLovin rewarded video", appLovin.getVideo(context, new Network("applovin-key", "zone")));

        IBaseAdSummary inMobi = source(new com.tornetra.inmobi.check.ExistsCheck());
        com.inmobi.ads.ServedAd.serve(new com.inmobi.ads.ServedAd("1.5", "InMobi title", "Text", "Open", "https://icon"));
        // With no view holder the native helper renders into a plain FrameLayout, and InMobi's
        // media view carries the clicks.
        nativeAd("InMobi native", inMobi.getNative(context, new Network("inmobi-account", "1234"), 1), null);
        video("InMobi rewarded", inMobi.getVideo(context, new Network("inmobi-account", "5678")));

        IBaseAdSummary ironSource = source(new com.tornetra.ironsource.check.ExistsCheck());
        Network ironSourceIds = new Network("levelplay-key", "unit");
        // A revenue of 0.002, which the IronSource adapters report as a price of 200.0.
        com.unity3d.mediation.ServedAd.serve(new com.unity3d.mediation.ServedAd(0.002));
        banner("IronSource banner", ironSource.getBanner(context, ironSourceIds, 2, 0));
        interstitial("IronSource interstitial", ironSource.getInterstitial(context, ironSourceIds));
        video("IronSource rewarded video", ironSource.getVideo(context, ironSourceIds));
    }

    private IBaseAdSummary source(IBaseAdSummary source) {
        // Called once per source before any of its adapters is created, as the host does.
        source.init(context, config);
        return source;
    }

    private void print(String step) {
        // Prints and clears the events heard since the previous print, so each line covers one
        // step.
        System.out.println(step + ": " + events.take());
    }

    private void banner(String name, BaseBanner banner) {
        banner.setListener(events);
        banner.loadAd();
        print(name + " load");
        banner.show();
        banner.getBannerView().performClick();
        print(name + " show, click");
        banner.destroyAd();
    }

    private void interstitial(String name, BaseInterstitial interstitial) {
        interstitial.setListener(events);
        interstitial.loadAd();
        print(name + " load");
        interstitial.show(activity);
        print(name + " show");
        interstitial.destroyAd();
    }

    private void nativeAd(String name, BaseNative nativeAd, BaseNativeViewHolder holder) {
        nativeAd.setListener(events);
        nativeAd.loadAd();
        print(name + " load");
        // Reads the list from the latest onLoad; if this load failed, the list is null or left
        // over from an earlier native ad.
        TAdNativeInfo info = events.natives.get(0);
        ViewGroup layout = holder != null
                ? (ViewGroup) LayoutInflater.from(activity).inflate(holder.getLayoutId(), null)
                : new FrameLayout(activity);
        if (info.mediaView != null) {
            layout.addView(info.mediaView);
        }
        // The Bigo converter sets no media view, so its clicks go to the inflated layout. InMobi's
        // media view is both added and clicked, since it reports the impression and clicks itself.
        View clickView = info.mediaView != null ? info.mediaView : layout;
        // Registered before the layout is attached and clicked, so the impression and click report
        // against this info.
        nativeAd.registerViewForInteraction(layout, List.of(clickView), info);
        activity.setContentView(layout);
        clickView.performClick();
        print(name + " '" + info.title + "' (info price " + info.price + ") show, click");
        nativeAd.destroyAd();
    }

    private void splash(String name, BaseSplash splash) {
        splash.setListener(events);
        splash.loadAd();
        print(name + " load");
        activity.setContentView(splash.getSplashView());
        splash.show();
        // Advances the main looper's clock five seconds so callbacks the splash posted for later
        // run before the events are printed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        print(name + " show");
        splash.destroyAd();
    }

    private void video(String name, BaseVideo video) {
        video.setListener(events);
        video.loadAd();
        print(name + " load");
        video.show(activity);
        print(name + " show");
        video.destroyAd();
    }
}

/*
 * Records every callback an ad adapter gives its host listener as a string, in arrival order, so
 * tests can compare whole event sequences. Loads become "loaded <price>" and errors carry their
 * numeric code. The latest load's price and native list are kept, as is the info passed with
 * impressions and clicks, for identity checks.
 */
package com.tornetra;

import com.tornetra.common.bean.AdNativeInfo;
import com.tornetra.common.bean.TAdErrorCode;
import com.tornetra.common.bean.TAdNativeInfo;
import com.tornetra.common.interfacz.TAdListener;

import java.util.ArrayList;
import java.util.List;

/** Hears an ad as the host does and writes down each event, in order. */
public class Events implements TAdListener {
    public final List<String> log = new ArrayList<>();
    /**
     * Overwritten by each onLoad, so it and natives reflect the latest successful load only.
     */
    public double price;
    public List<TAdNativeInfo> natives;
    public AdNativeInfo impressed;
    public AdNativeInfo clicked;

    @Override
    public void onLoad(double price, List<TAdNativeInfo> natives) {
        this.price = price;
        this.natives = natives;
        log.add("loaded " + price);
    }

    @Override
    public void onError(TAdErrorCode error) {
        log.add("error " + error.getErrorCode());
    }

    @Override
    public void onShowError(TAdErrorCode error) {
        log.add("showError " + error.getErrorCode());
    }

    @Override
    public void onImpression(AdNativeInfo info) {
        impressed = info;
        log.add("impression");
    }

    @Override
    public void onClicked(AdNativeInfo info) {
        clicked = info;
        log.add("click");
    }

    @Override
    public void onClosed() {
        log.add("close");
    }

    @Override
    public void onReward() {
        log.add("reward");
    }

    @Override
    public void onTimeReach() {
        log.add("timeReach");
    }

    @Override
    public void onSkip() {
        log.add("skip");
    }

    /** Takes the events so far, leaving the log empty for the next step. */
    public List<String> take() {
        // Copied before clearing, so the returned list does not change with later events.
        List<String> taken = new ArrayList<>(log);
        log.clear();
        return taken;
    }
}

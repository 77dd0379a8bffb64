/*
 * Stand-in for the mediation host: what every ad format's base shares. It holds the context and
 * ids, runs the host's load timer, keeps the price and load time, and hands each callback to the
 * host's listener until the ad is destroyed.
 */
package com.tornetra.common.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tornetra.common.bean.AdNativeInfo;
import com.tornetra.common.bean.Network;
import com.tornetra.common.bean.TAdErrorCode;
import com.tornetra.common.bean.TAdNativeInfo;
import com.tornetra.common.interfacz.TAdListener;

import java.lang.ref.WeakReference;
import java.util.List;

public abstract class BaseAd {
    public static final long DEFAULT_TTL_MS = 30 * 60 * 1000L;
    public static final long LOAD_TIMEOUT_MS = 30 * 1000L;

    protected WeakReference<Context> mContext;
    protected Network mNetwork;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable loadTimer = this::onTimeOut;
    private TAdListener listener;
    private double ecpmPrice;
    private long loadedAt;
    private boolean destroyed;

    protected BaseAd(Context context, Network network) {
        mContext = context == null ? null : new WeakReference<>(context);
        mNetwork = network;
    }

    public void setListener(TAdListener listener) {
        this.listener = listener;
    }

    /** Starts a load; the host's timer calls onTimeOut unless the load ends first. */
    public void loadAd() {
        if (destroyed) {
            return;
        }
        handler.postDelayed(loadTimer, LOAD_TIMEOUT_MS);
        startLoad();
    }

    abstract void startLoad();

    public void destroyAd() {
        destroyed = true;
        handler.removeCallbacks(loadTimer);
    }

    public void onTimeOut() {
        adFailedToLoad(TAdErrorCode.ERROR_TIME_OUT);
    }

    public long getTtl() {
        return DEFAULT_TTL_MS;
    }

    /** True once the ttl has passed since the last load. */
    public boolean isExpired() {
        return loadedAt > 0 && SystemClock.elapsedRealtime() - loadedAt > getTtl();
    }

    protected void setEcpmPrice(double price) {
        ecpmPrice = price;
    }

    protected String getLogString() {
        return " [" + getClass().getSimpleName() + ", seat = "
                + (mNetwork == null ? null : mNetwork.getCodeSeatId()) + ", price = " + ecpmPrice + "]";
    }

    /** The host's listener, or null once the ad is destroyed. */
    private TAdListener live() {
        return destroyed ? null : listener;
    }

    void loaded(List<TAdNativeInfo> natives) {
        handler.removeCallbacks(loadTimer);
        loadedAt = SystemClock.elapsedRealtime();
        if (live() != null) {
            listener.onLoad(ecpmPrice, natives);
        }
    }

    protected void adLoaded() {
        loaded(null);
    }

    protected void adFailedToLoad(TAdErrorCode error) {
        handler.removeCallbacks(loadTimer);
        if (live() != null) {
            listener.onError(error);
        }
    }

    protected void onAdShowError(TAdErrorCode error) {
        if (live() != null) {
            listener.onShowError(error);
        }
    }

    protected void adImpression(AdNativeInfo info) {
        if (live() != null) {
            listener.onImpression(info);
        }
    }

    protected void adClicked(AdNativeInfo info) {
        if (live() != null) {
            listener.onClicked(info);
        }
    }

    protected void adClosed() {
        if (live() != null) {
            listener.onClosed();
        }
    }

    void reward() {
        if (live() != null) {
            listener.onReward();
        }
    }

    void timeReach() {
        if (live() != null) {
            listener.onTimeReach();
        }
    }

    void skip() {
        if (live() != null) {
            listener.onSkip();
        }
    }
}

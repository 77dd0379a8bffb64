/* Stand-in for the mediation host: the one listener through which the host hears an ad. */
package com.tornetra.common.interfacz;

import com.tornetra.common.bean.AdNativeInfo;
import com.tornetra.common.bean.TAdErrorCode;
import com.tornetra.common.bean.TAdNativeInfo;

import java.util.List;

public interface TAdListener {
    /** natives is null for every format but native. */
    default void onLoad(double price, List<TAdNativeInfo> natives) {}

    default void onError(TAdErrorCode error) {}

    default void onShowError(TAdErrorCode error) {}

    default void onImpression(AdNativeInfo info) {}

    default void onClicked(AdNativeInfo info) {}

    default void onClosed() {}

    default void onReward() {}

    default void onTimeReach() {}

    default void onSkip() {}
}

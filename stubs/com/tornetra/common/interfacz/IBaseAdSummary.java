/*
 * Stand-in for the mediation host: what the host asks of each ad source it loads. A format the
 * source has no adapter for answers null.
 */
package com.tornetra.common.interfacz;

import android.content.Context;

import com.tornetra.common.base.BaseBanner;
import com.tornetra.common.base.BaseInterstitial;
import com.tornetra.common.base.BaseNative;
import com.tornetra.common.base.BaseNativeViewHolder;
import com.tornetra.common.base.BaseQueryPrice;
import com.tornetra.common.base.BaseSplash;
import com.tornetra.common.base.BaseVideo;
import com.tornetra.common.bean.AdSourceConfig;
import com.tornetra.common.bean.Network;

public interface IBaseAdSummary {
    void init(Context context, AdSourceConfig adSourceConfig);

    default BaseBanner getBanner(Context context, Network network, int bannerSize, int refresh) {
        return null;
    }

    default BaseInterstitial getInterstitial(Context context, Network network) {
        return null;
    }

    default BaseNative getNative(Context context, Network network, int nativeLayout) {
        return null;
    }

    default BaseNativeViewHolder getNativeViewHolder() {
        return null;
    }

    default BaseSplash getSplash(Context context, Network network) {
        return null;
    }

    default BaseVideo getVideo(Context context, Network network) {
        return null;
    }

    default BaseQueryPrice getQueryPrice() {
        return null;
    }
}

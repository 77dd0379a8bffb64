/* Stand-in for the mediation host: what the host asks of each ad source it loads. */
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

    BaseBanner getBanner(Context context, Network network, int bannerSize, int refresh);

    BaseInterstitial getInterstitial(Context context, Network network);

    BaseNative getNative(Context context, Network network, int nativeLayout);

    BaseNativeViewHolder getNativeViewHolder();

    BaseSplash getSplash(Context context, Network network);

    BaseVideo getVideo(Context context, Network network);

    BaseQueryPrice getQueryPrice();
}

package com.tornetra.bigo.holder;

import com.tornetra.bigo.R;
import com.tornetra.common.base.BaseNativeViewHolder;

/**
 * The layout the host renders a Bigo native ad in. BigoNative finds the media, icon and options
 * views in it by id.
 */
public class NativeAdViewHolder extends BaseNativeViewHolder {

    @Override
    public int getLayoutId() {
        return R.layout.bigo_native_ad;
    }
}

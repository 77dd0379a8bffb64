/* Stand-in for the mediation host: hands the host the layout it renders a source's native ad in. */
package com.tornetra.common.base;

public abstract class BaseNativeViewHolder {
    public abstract int getLayoutId();
}

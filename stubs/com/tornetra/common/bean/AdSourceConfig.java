/* Stand-in for the mediation host: the settings it hands an ad source's init. */
package com.tornetra.common.bean;

public class AdSourceConfig {
    public boolean isDebug;

    public AdSourceConfig(boolean isDebug) {
        this.isDebug = isDebug;
    }
}

/* Stand-in for the mediation host: what the host shows of one native ad. */
package com.tornetra.common.bean;

import android.view.View;

public class AdNativeInfo {
    public String title;
    public String description;
    public String callToAction;
    public String iconUrl;
    /** The ad's own media view, for the host to place in its layout; null where the ad has none. */
    public View mediaView;
}

/* Stand-in for the Bigo ads SDK: the ad that loads receive; a test setting, not part of the SDK. */
package sg.bigo.ads;

/** An immutable description of the ad a load delivers. Set it with {@link #serve}. */
public final class ServedAd {

    private static volatile ServedAd served;

    private final double price;
    private final String title;
    private final String description;
    private final String callToAction;
    private final String iconUrl;

    public ServedAd(double price) {
        this(price, null, null, null, null);
    }

    public ServedAd(double price, String title, String description, String callToAction,
                    String iconUrl) {
        this.price = price;
        this.title = title;
        this.description = description;
        this.callToAction = callToAction;
        this.iconUrl = iconUrl;
    }

    /** Makes later loads receive this ad; null means no fill. */
    public static void serve(ServedAd ad) {
        served = ad;
    }

    /** SDK-internal: the ad currently served, read by {@link BaseAdLoader}. */
    static ServedAd current() {
        return served;
    }

    public double getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}

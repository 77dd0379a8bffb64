/* Stand-in for the Bigo ads SDK: receives the events of a loaded ad. */
package sg.bigo.ads.api;

public interface AdInteractionListener {

    void onAdClicked();

    void onAdClosed();

    void onAdError(AdError error);

    void onAdImpression();

    void onAdOpened();
}

/* Stand-in for the Bigo ads SDK: receives the events of a splash ad. */
package sg.bigo.ads.api;

public interface SplashAdInteractionListener extends AdInteractionListener {

    /** The display time ran out. */
    void onAdFinished();

    /** The user pressed the skip control. */
    void onAdSkipped();
}

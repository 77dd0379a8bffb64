/* Stand-in for the Bigo ads SDK: receives the events of a rewarded video ad. */
package sg.bigo.ads.api;

public interface RewardAdInteractionListener extends AdInteractionListener {

    void onAdRewarded();
}

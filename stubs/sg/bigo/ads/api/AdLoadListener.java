/* Stand-in for the Bigo ads SDK: receives the outcome of a load. */
package sg.bigo.ads.api;

public interface AdLoadListener<T> {

    void onAdLoaded(T ad);

    void onError(AdError error);
}

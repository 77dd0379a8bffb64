/* Stand-in for the Bigo ads SDK: the bid of a loaded ad. */
package sg.bigo.ads.api;

public interface AdBid {

    /** The bid price of the ad. */
    double getPrice();
}

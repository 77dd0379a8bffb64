/* Stand-in for the Bigo ads SDK: the kinds of user consent the host can set. */
package sg.bigo.ads;

public enum ConsentOptions {
    COPPA
}

/* Stand-in for the InMobi SDK: init callback. */
package com.inmobi.sdk;

@FunctionalInterface
public interface SdkInitializationListener {
    /** error is null on success. */
    void onInitializationComplete(Error error);
}

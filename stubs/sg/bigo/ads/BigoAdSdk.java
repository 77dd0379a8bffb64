/* Stand-in for the Bigo ads SDK: SDK initialisation and user consent. */
package sg.bigo.ads;

import android.content.Context;

import java.util.EnumMap;
import java.util.Map;

import sg.bigo.ads.api.AdConfig;

/** Process-wide SDK state. Everything runs synchronously on the caller's thread. */
public final class BigoAdSdk {

    /** Called once initialize has finished, whether or not the SDK became initialized. */
    public interface InitListener {
        void onCompleted();
    }

    private static AdConfig config;
    private static final Map<ConsentOptions, Boolean> consents =
            new EnumMap<>(ConsentOptions.class);

    private BigoAdSdk() {
    }

    /**
     * Initialises once: a config with a non-empty app id makes the SDK initialized, anything else
     * leaves it uninitialized. The listener is called in every case.
     */
    public static void initialize(Context context, AdConfig adConfig, InitListener listener) {
        synchronized (BigoAdSdk.class) {
            if (config == null && adConfig != null && adConfig.getAppId() != null
                    && !adConfig.getAppId().isEmpty()) {
                config = adConfig;
            }
        }
        if (listener != null) {
            listener.onCompleted();
        }
    }

    public static synchronized boolean isInitialized() {
        return config != null;
    }

    public static synchronized void setUserConsent(Context context, ConsentOptions option,
                                                   boolean consent) {
        if (option != null) {
            consents.put(option, consent);
        }
    }

    /** Test access: the debug flag of the config the SDK was initialised with, else false. */
    public static synchronized boolean isDebug() {
        return config != null && config.isDebug();
    }

    /** Test access: the value last set for this option, or null if none was set. */
    public static synchronized Boolean getConsent(ConsentOptions option) {
        return consents.get(option);
    }

    /** Test access: forgets initialisation, config and consent, and serves no ad. */
    public static synchronized void reset() {
        config = null;
        consents.clear();
        ServedAd.serve(null);
    }
}

/*
 * Contract for logging values and events under a string token, and for subscribing a listener
 * whose callbacks return an int token with a Bundle.
 */
package unnamed;

import android.os.Bundle;

public interface EventLogger2 {

    /**
     * Handle returned by {@link #subscribe(String, Listener)}.
     */
    interface Token {}

    interface Listener {

        void onResult(int token, Bundle value);
    }

    void logValue(String token, String key, Object value);

    void logEvent(String token, String event, Bundle args);

    Token subscribe(String token, Listener callback);
}

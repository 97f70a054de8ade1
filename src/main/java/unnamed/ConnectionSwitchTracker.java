/*
 * Subscribes to a host's connectivity stream. Each false value records the current time under an
 * inactive-switch timer key, and true values record nothing.
 */
package unnamed;

public class ConnectionSwitchTracker {
    public static SubscriptionHandle subscribeToState(ActivityHost host) {
        return host
                .getState()
                .observeConnectivity()
                .subscribe(b -> onStateChanged(b));
    }

    private static void onStateChanged(Boolean isConnected) throws Exception {
        // The Boolean is unboxed here, so the stream must never emit null.
        if (isConnected) {
            logActive();
        } else {
            logInactive();
        }
    }

    private static void logActive() {
        // Nothing is recorded for this state.
    }

    private static void logInactive() {
        Performance.get()
                .getTimerLogger()
                .record("htl_switch_become_inactive_time_ms", SystemClock2.getInstance().currentTimeMillis());
    }
}

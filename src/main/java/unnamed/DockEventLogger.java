/*
 * Each public method builds a ClientEventLog for a dock event with a fixed action name, passes it
 * to the EventSink and then to Analytics.log. NoOpListener is a sink that drops events, which
 * leaves only the analytics call.
 */
package unnamed;

public class DockEventLogger {

    private final EventSink listener;

    public DockEventLogger(EventSink listener) {
        this.listener = listener;
    }

    private void log(String action) {
        final ClientEventLog logger = new ClientEventLog(EventName.create("dock", "", "", "", action));
        listener.onEvent(logger);
        Analytics.log(logger);
    }

    public void onDockClick() {
        log("dock_click");
    }

    public void onDismissGesture() {
        log("dismiss_dock_gesture");
    }

    public interface EventSink {

        void onEvent(ClientEventLog event);
    }

    public static class NoOpListener implements EventSink {
        @Override
        public void onEvent(ClientEventLog event) {
        }
    }
}

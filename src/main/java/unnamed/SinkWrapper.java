/*
 * Adapts EventSink to an EventReporter. Each event is forwarded with a null fourth argument and
 * the stored callback.
 */
package unnamed;

public class SinkWrapper implements EventSink {
    private final EventReporter delegate;
    private EventReporter.Callback listener;

    public SinkWrapper(EventReporter delegate) {
        this.delegate = delegate;
    }

    @Override
    public void setListener(EventReporter.Callback listener) {
        this.listener = listener;
    }

    @Override
    public void onEvent(String str, String str2, String str3) {
        // Events that arrive before setListener, or after the listener is set to null, are
        // dropped.
        if (this.listener != null) {
            this.delegate.report(str, str2, str3, null, this.listener);
        }
    }
}

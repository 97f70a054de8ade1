/*
 * Adapts an EventLogger to StringPairCallback by passing each reference and target pair to
 * logEvent unchanged.
 */
package unnamed;

public class EventLogger4 implements StringPairCallback {

    private final EventLogger delegate;

    public EventLogger4(EventLogger eventLogger) {
        delegate = eventLogger;
    }

    @Override
    public void accept(String reference, String target) {
        delegate.logEvent(reference, target);
    }
}

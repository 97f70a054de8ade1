/*
 * Registers a single TriggerEvent handler that calls the listener's onEvent, passing on neither
 * the event nor its context.
 */
package unnamed;

/**
 * Forwards a {@link TriggerEvent} to a Listener.
 */

public class EventForwarder extends HandlerProvidingBase {
    private final Listener listener;

    public interface Listener {
        void onEvent();
    }

    public EventForwarder(Listener listener) {
        this.listener = listener;
    }

    /**
     * Declared with throws Exception, which the lambda in registerHandlers can call only because
     * the handler type allows checked exceptions.
     */
    private void dispatchEvent(TriggerEvent event, EventContext context) throws Exception {
        listener.onEvent();
    }

    @Override
    protected void registerHandlers() {
        EventForwarder outerThis = this;
        addHandler(TriggerEvent.class, (event, context) -> outerThis.dispatchEvent(event, context));
    }

}

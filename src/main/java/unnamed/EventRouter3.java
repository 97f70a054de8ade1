/*
 * Forwards progress, duration and toggle events to a Listener, passing on the single field each
 * event carries. registerHandlers binds each event class to its handler through the base class.
 * The EventContext argument is accepted but not used.
 */
package unnamed;

public class EventRouter3 extends HandlerProvidingBase {
    interface Listener {
        void onProgress(long position);

        void onDuration(long duration);

        void onVisibilityChanged(boolean visible);
    }

    private final Listener listener;

    public EventRouter3(Listener listener) {
        this.listener = listener;
    }

    private void handleProgress(ProgressEvent event, EventContext f) throws Exception {
        this.listener.onProgress(event.position);
    }

    private void handleDuration(DurationEvent event, EventContext f) throws Exception {
        this.listener.onDuration(event.duration);
    }

    private void handleToggle(DualToggleItem item, EventContext f) throws Exception {
        this.listener.onVisibilityChanged(item.isVisible);
    }

    @Override
    protected void registerHandlers() {
        this.addHandler(ProgressEvent.class, (event, context) -> this.handleProgress(event, context));
        this.addHandler(DurationEvent.class, (event, context) -> this.handleDuration(event, context));
        // The toggle handler is registered with addHandlerWithMode and mode 2, while the other two
        // use plain addHandler; HandlerProvidingBase decides what the mode means.
        this.addHandlerWithMode(DualToggleItem.class, (item, context) -> this.handleToggle(item, context), 2);
    }
}

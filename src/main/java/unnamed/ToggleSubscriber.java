package unnamed;

/**
 * Subscribes only to {@link ToggleEvent} instances.
 */
public class ToggleSubscriber extends HandlerProvidingBase {

    private final ToggleSubscriber.Callback2 listener;

    /**
     * A callback for receiving changes to toggle settings.
     */
    public interface Callback2 {

        /**
         * Called when a toggle setting has changed.
         */
        void onChanged(boolean shouldEnable);
    }

    public ToggleSubscriber(ToggleSubscriber.Callback2 callback) {
        this.listener = callback;
    }

    /**
     * Forwards only the toggle value; the event context is ignored.
     */
    private void onEvent(ToggleEvent toggle, EventContext context) throws Exception {
        listener.onChanged(toggle.value);
    }

    @Override
    protected void registerEvents() {
        // Only ToggleEvent is registered, so no other event type reaches onEvent.
        registerHandler(ToggleEvent.class, (it, ctx) -> this.onEvent(it, ctx));
    }
}

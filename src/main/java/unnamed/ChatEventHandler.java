/*
 * Forwards chat events to a listener. registerHandlers routes each EventSourceHolder event to
 * handleEvent, which passes the holder's source MediaItem to the listener.
 */
package unnamed;

public class ChatEventHandler extends HandlerProvidingBase {
    private final Listener listener;

    public ChatEventHandler(final Listener listener) {
        this.listener = listener;
    }

    private void handleEvent(final EventSourceHolder eventSourceHolder, final EventContext eventContext) throws Exception {
        this.listener.onEvent(eventSourceHolder.source);
    }

    @Override
    protected void registerHandlers() {
        this.registerHandler(EventSourceHolder.class, (eventSourceHolder, eventContext) -> this.handleEvent(eventSourceHolder, eventContext));
    }
    
    public interface Listener
    {
        void onEvent(final MediaItem item);
    }
}

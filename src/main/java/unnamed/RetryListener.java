/*
 * Listener that passes each handled ParcelableItem, with the stored handler, to the static
 * RetryEventHandler.handleEvent. onRetry is routed to EventDispatcherListeners with this listener.
 */
package unnamed;

/**
 * A {@link EventDispatcher.Listener} that forwards events to a {@link RetryEventHandler}.
 */
public final class RetryListener implements EventDispatcher.Listener {
    public final RetryEventHandler handler;

    public RetryListener(RetryEventHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onRetry() {
        EventDispatcherListeners.onRetry(this);
    }

    @Override
    public final void handleEvent(ParcelableItem element) {
        RetryEventHandler.handleEvent(handler, element);
    }
}

/*
 * Registers a handler for SizedItem events and forwards each item's two indexes, two flags and
 * payload to a single listener.
 */
package unnamed;

public class EventRouter2 extends HandlerProvidingBase {
    private final Listener listener;

    public interface Listener {
        void onMessage(int primaryIndex, int secondaryIndex, boolean flagged, boolean enabled, ParcelableItem2 item);
    }

    public EventRouter2(Listener listener) {
        this.listener = listener;
    }

    private void onEvent(SizedItem item, ExecutionContext context) throws Exception {
        dispatchEvent(item);
    }

    @Override
    protected void registerHandlers() {
        // The lambda passes the execution context along, but dispatchEvent ignores it.
        registerHandler(SizedItem.class, (item, context) -> EventRouter2.this.onEvent(item, context), 2);
    }

    private void dispatchEvent(SizedItem item) {
        this.listener.onMessage(item.primaryIndex, item.secondaryIndex, item.isFlagged, item.isEnabled, item.payload);
    }
}

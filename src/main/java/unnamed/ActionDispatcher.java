/*
 * Forwards UI events to a single Handler2: registerHandlers binds each event class to a private
 * method that pulls the item or action off the event and calls the matching callback. Submit,
 * select and remove are registered through addHandler with an extra argument of 2, while clear,
 * reset and dismiss are registered through addDefaultHandler. No handler passes its EventContext
 * on, and isEnabled is final and fixed to true.
 */
package unnamed;

public class ActionDispatcher extends HandlerProvidingBase {
    private final Handler2 listener;

    public ActionDispatcher(Handler2 listener) {
        this.listener = listener;
    }

    private void handleSubmitEvent(final SubmitEvent submitEvent, final EventContext context) throws Exception {
        listener.onSubmit(submitEvent.item, submitEvent.action);
    }

    private void handleSelectEvent(final SelectEvent selectEvent, final EventContext context) throws Exception {
        listener.onSelect(selectEvent.item);
    }

    private void handleRemoveEvent(final RemoveEvent removeEvent, final EventContext context) throws Exception {
        listener.onRemove(removeEvent.item);
    }

    private void handleClearEvent(final ClearEvent clearEvent, final EventContext context) throws Exception {
        listener.onClear();
    }

    /**
     * Reset is bound to PlaceholderAdapter events, and the event's contents are not read.
     */
    private void handleResetEvent(final PlaceholderAdapter resetEvent, final EventContext context) throws Exception {
        listener.onReset();
    }

    private void handleDismissEvent(final DismissEvent dismissEvent, final EventContext context) throws Exception {
        listener.onDismiss();
    }

    @Override
    protected void registerHandlers() {
        addHandler(SubmitEvent.class, (e, c) -> handleSubmitEvent(e, c), 2);
        addHandler(SelectEvent.class, (e, c) -> handleSelectEvent(e, c), 2);
        addHandler(RemoveEvent.class, (e, c) -> handleRemoveEvent(e, c), 2);
        addDefaultHandler(ClearEvent.class, (e, c) -> handleClearEvent(e, c));
        addDefaultHandler(PlaceholderAdapter.class, (e, c) -> handleResetEvent(e, c));
        addDefaultHandler(DismissEvent.class, (e, c) -> handleDismissEvent(e, c));
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    /**
     * Submit receives the item and its action, select and remove receive the item alone, and the
     * other three callbacks get no data.
     */
    public interface Handler2 {

        void onSubmit(ParcelableItem2 item, ItemAction action);

        void onSelect(ParcelableItem2 item);

        void onRemove(ParcelableItem2 context);

        void onClear();

        void onReset();

        void onDismiss();
    }
}

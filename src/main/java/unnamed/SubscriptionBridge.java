/*
 * Adapts controller callbacks onto a state delegate. reset and setActive are forwarded directly.
 * Status updates reach the delegate through the callback that getState hands to each new
 * EventDispatcher4.
 */
package unnamed;

public class SubscriptionBridge implements ControllerCallbacks {
    protected EventDispatcher4.Callback2 callback;

    private final StateDelegate delegate;

    public SubscriptionBridge(DefaultStateDelegate delegate) {
        this.delegate = delegate;

        final SubscriptionBridge self = this;

        this.callback =
                (status) -> self.dispatch(status);
    }

    private void dispatch(StatusUpdate state) {
        // Updates are dropped while the delegate reports itself disabled.
        if (delegate.isEnabled()) {
            delegate.onStatus(state);
        }
    }

    @Override
    public void reset() {
        delegate.reset();
    }

    @Override
    public void setActive(boolean active) {
        delegate.setActive(active);
    }

    @Override
    public EventDispatcher4 getState() {
        // Each call creates a new dispatcher, and all of them share the one callback built in the
        // constructor.
        return new EventDispatcher4(this.callback);
    }
}

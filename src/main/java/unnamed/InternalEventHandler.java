/*
 * Event handler base that returns the one Handler fixed at construction for every event key. Under
 * strict mode it accepts registrations only for InternalAVEvent types.
 */
package unnamed;

import android.os.Handler;

public abstract class InternalEventHandler extends BaseEventHandler {
    private final Handler handler;

    protected InternalEventHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public Handler getHandler(EventKey eventKey) {
        return this.handler;
    }

    @Override
    protected <T extends ViewBase> void registerHandler(Class<T> eventClass, EventCallback<T, EventContext> eventCallback, int priority) {
        // With strict mode off, any event class is registered; with it on, a class that is not an
        // InternalAVEvent throws before registration.
        if (StrictModeConfig.get().isEnabled() && !InternalAVEvent.class.isAssignableFrom(eventClass)) {
            throw new IllegalArgumentException("InternalEventListeners only handle InternalAVEvents! Added a handler for " + eventClass.getName());
        }
        super.registerHandler(eventClass, eventCallback, priority);
    }

    @Override
    public final boolean shouldHandle(ViewBase event) {
        return true;
    }
}

package unnamed;

import android.os.Handler;

/**
 * A listener of the media player's event bus ({@link FilterBuilder}). The bus asks whether it
 * takes an event class, groups listeners by the handler they pick, and hands each event on to
 * {@link #handle} on that handler's thread (or to {@link #dispatch}, which posts it there).
 */
public interface DispatchListener {
    boolean accepts(Class<?> eventClass);

    Handler getHandler(HandlerOwner owner);

    /** Runs the listener's callbacks for the event on the calling thread. */
    void handle(ViewBase event, EventContext context);

    /** Runs {@link #handle} on this listener's handler: at once when already on its thread. */
    void dispatch(ViewBase event, EventContext context, HandlerOwner owner);

    /** Drops the events that were posted to this listener's handler and have not run yet. */
    void detach(HandlerOwner owner);
}

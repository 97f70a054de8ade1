package unnamed;

import android.os.Handler;

/**
 * The threads that an event bus offers its listeners: its own handler and the main thread's.
 * A listener picks one of them in {@link DispatchListener#getHandler}.
 */
public interface HandlerOwner {
    Handler getHandler();

    Handler getMainHandler();

    /** The bus's own handler, as {@link #getHandler()}. */
    default Handler provideHandler() {
        return getHandler();
    }
}

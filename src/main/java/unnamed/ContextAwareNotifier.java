/*
 * Keeps the current Context and a set of listeners. A listener added while a context is set is
 * told about it at once, and setting a context notifies every registered listener.
 */
package unnamed;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ContextAwareNotifier {
    private volatile Context context;
    /**
     * A copy-on-write set lets notification iterate while listeners are added; a duplicate
     * listener is stored once.
     */
    private final Set<ContextListener> listeners = new CopyOnWriteArraySet<>();

    public void addListener(ContextListener listener) {
        if (this.context != null) {
            listener.onContextAvailable(this.context);
        }
        this.listeners.add(listener);
    }

    public void clearContext() {
        this.context = null;
    }

    public void setContextAndNotify(Context context) {
        this.context = context;
        for (ContextListener listener : this.listeners) {
            listener.onContextAvailable(context);
        }
    }
}

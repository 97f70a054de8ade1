/*
 * Process-wide registry of listeners that are notified with an activity id. The static methods
 * lazily create the single instance, register it with ActivityRecreator on creation, and route
 * adds, removes and notifications to its synchronized set.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public class ListenerRegistry {
    private static ListenerRegistry instance;
    private final Set<Listener> listeners = Collections.synchronizedSet(CollectionFactory.emptySet());

    public interface Listener {
        void onEvent(final Long activityId);
    }

    private ListenerRegistry() {
    }

    public static void addListener(final Listener listener) {
        getInstance().listeners.add(listener);
    }

    private static synchronized ListenerRegistry getInstance() {
        if (ListenerRegistry.instance == null) {
            ListenerRegistry.instance = new ListenerRegistry();
            ActivityRecreator.register(ListenerRegistry.class);
        }
        return ListenerRegistry.instance;
    }

    public static void removeListener(final Listener listener) {
        getInstance().listeners.remove(listener);
    }

    public static void notifyListeners(final Long activityId) {
        // Iterating a synchronizedSet requires holding its lock; otherwise a concurrent add or
        // remove could throw ConcurrentModificationException. Listeners therefore run while the
        // lock is held.
        synchronized (getInstance().listeners) {
            for (Listener listener : getInstance().listeners) {
                listener.onEvent(activityId);
            }
        }
    }
}

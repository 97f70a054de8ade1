package unnamed;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Fans each event out to every registered listener.
 */
public class EventDispatcher2<T> implements ProgressListener3<T> {
    /**
     * Copy-on-write lets listeners be added during dispatch without errors; adding the same
     * listener twice has no effect.
     */
    private final Set<ProgressListener3<T>> observers = new CopyOnWriteArraySet<>();

    /**
     * Adds a listener to the distribution set.
     */
    public void addListener(ProgressListener3<T> l) {
        observers.add(l);
    }

    /**
     * Forwards the event to all added listeners.
     * @param ev provides the data associated with a single event
     */
    @Override
    public void onEvent(T ev) {
        for (ProgressListener3<T> l : observers) {
            l.onEvent(ev);
        }
    }
}

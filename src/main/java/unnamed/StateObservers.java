/*
 * Keeps a set of StateListener callbacks and passes each new state to all of them. Every method
 * synchronizes on this object, so notifyObservers holds the lock while each listener runs.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public final class StateObservers<StateT> {

    /**
     * A HashSet, so adding the same listener twice registers it once, and notification order is
     * unspecified.
     */
    protected final Set<StateListener<StateT>> observers = new HashSet<>();

    public final synchronized void addObserver(StateListener<StateT> observer) {
        observers.add(observer);
    }

    public final synchronized void removeObserver(StateListener<StateT> observer) {
        observers.remove(observer);
    }

    public final synchronized void notifyObservers(StateT state) {
        for (StateListener<StateT> observer : observers) {
            observer.onStateChanged(state);
        }
    }
}

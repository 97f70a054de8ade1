/*
 * Process-wide singleton that holds a set of key-value pairs. It is created lazily with
 * double-checked locking and read through an unmodifiable view.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class ObserverRegistry {

    /**
     * Marked volatile so that a thread which sees a non-null instance also sees it fully
     * constructed.
     */
    private static volatile ObserverRegistry instance = null;

    private final Set<KeyValuePair> observers;

    ObserverRegistry() {
        observers = new HashSet<>();
    }

    public static ObserverRegistry getInstance() {
        ObserverRegistry result = instance;
        if (result == null) {
            synchronized (ObserverRegistry.class) {
                if (instance == null) {
                    instance = new ObserverRegistry();
                }
                result = instance;
            }
        }

        return result;
    }

    Set<KeyValuePair> getObservers() {
        Set<KeyValuePair> set;
        synchronized (observers) {
            // The returned view is live, so later changes to the set show through it even after
            // this lock is released.
            set = Collections.unmodifiableSet(observers);
        }
        return set;
    }
}

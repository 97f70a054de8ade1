/*
 * Keeps one process-wide set of tracked clients and forwards each timestamp event from a
 * main-thread dispatcher to all of them. The first client to register starts the dispatcher
 * through scheduleUpdate, and unregistering the last one stops it through release. register and
 * unregister lock on the instance, while onEvent reads the concurrent map without locking.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class ClientTracker implements TimestampListener {
    private static ClientTracker instance;
    /**
     * Used as a set: every value put here is 0.
     */
    private final Map<TrackedClient, Integer> clients = new ConcurrentHashMap<>();
    private final MainThreadDispatcher clientObserver;

    ClientTracker() {
        this(new DefaultMainThreadDispatcher());
    }

    ClientTracker(MainThreadDispatcher clientObserver) {
        this.clientObserver = clientObserver;
        this.clientObserver.setListener(this);
    }

    public static synchronized ClientTracker getInstance() {
        if (instance == null) {
            instance = new ClientTracker();
            ActivityRecreator.register(ClientTracker.class);
        }
        return instance;
    }

    @Override
    public void onEvent(long presentationTimeUs) {
        // ConcurrentHashMap iteration is weakly consistent, so clients added or removed during a
        // dispatch do not cause ConcurrentModificationException.
        for (TimestampListener holder : clients.keySet()) {
            holder.onEvent(presentationTimeUs);
        }
    }

    synchronized void register(TrackedClient holder) {
        clients.put(holder, 0);
        if (clients.size() == 1) {
            clientObserver.scheduleUpdate();
        }
    }

    synchronized void unregister(TrackedClient holder) {
        // Release happens only when the holder being removed is the sole entry; unregistering an
        // unknown holder leaves the dispatcher running.
        if (clients.size() == 1 && clients.containsKey(holder)) {
            clientObserver.release();
        }
        clients.remove(holder);
    }
}

/*
 * Runs cleanup actions for registered objects on a background thread. register wraps each referent
 * in a CleanableReference bound to this cleaner's queue and set, and adds it to the set, which
 * keeps it reachable. create is the only way to get an instance: it registers the cleaner itself
 * with a no-op action, then starts a daemon thread that is given the same queue and set.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class ReferenceCleaner {
    /**
     * Synchronized because this set is shared with the cleaner thread as well as with callers of
     * register.
     */
    private final Set<CleanableReference> cleanables = Collections.synchronizedSet(new HashSet<CleanableReference>());
    private final ReferenceQueue<Object> queue = new ReferenceQueue();

    public interface Cleanable {
        void clean();
    }

    private ReferenceCleaner() {
    }

    @RecentlyNonNull
    public static ReferenceCleaner create() {
        ReferenceCleaner cleaner = new ReferenceCleaner();
        cleaner.register(cleaner, CleanupActions.NO_OP);
        CleanerThread cleanerThread = new CleanerThread(cleaner.queue, cleaner.cleanables);
        Thread thread = new Thread(cleanerThread, "MlKitCleaner");
        // A daemon thread does not keep the JVM running after other threads end.
        thread.setDaemon(true);
        thread.start();
        return cleaner;
    }

    @RecentlyNonNull
    public Cleanable register(@RecentlyNonNull Object referent, @RecentlyNonNull Runnable cleanupAction) {
        // The reference is given the set and the action along with the queue.
        CleanableReference cleanable = new CleanableReference(referent, this.queue, this.cleanables, cleanupAction, null);
        this.cleanables.add(cleanable);
        return cleanable;
    }
}

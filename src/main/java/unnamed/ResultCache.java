/*
 * Blocking lookup against the CacheBackend stored under key 17 in the injected map.
 */
package unnamed;

import io.reactivex.schedulers.Schedulers;
import java.util.Map;

public class ResultCache {
    private final CacheBackend store;

    public ResultCache(final Map<Integer, CacheBackend> items) {
        store = Preconditions2.checkNotNull(items.get(17));
    }

    public boolean contains(final String feedId) {
        // Asserts it runs off the main thread, since the call below blocks.
        Assertions.assertBackground();
        // Thread.interrupted reads and clears the interrupt flag before the blocking get, and the
        // finally block sets it again, so the caller still sees the earlier interrupt.
        final boolean isInterrupted = Thread.interrupted();
        try {
            // The trampoline scheduler runs the fetch on the calling thread, and get blocks until
            // the result is ready.
            return store.fetch(feedId, Schedulers.trampoline()).get();
        } finally {
            if (isInterrupted) {
                // Reset the interruption flag if there was previously an interrupt
                Thread.currentThread().interrupt();
            }
        }
    }

    public byte[] getBytes() {
        return store.getBytes();
    }
}

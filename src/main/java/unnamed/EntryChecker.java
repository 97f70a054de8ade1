package unnamed;

import io.reactivex.schedulers.Schedulers;

public class EntryChecker {
    private final g6sStore store;

    public EntryChecker(final g6sStore store) {
        this.store = store;
    }

    private Boolean hasEntry(final String namespace, final String key) throws Exception {
        // Reports presence only. Any stored value gives true, and a missing one gives false.
        return this.store.get(namespace, key) != null;
    }

    public u100<Boolean> checkEntryAsync(final String namespace, final String key) {
        return u100.F(() -> this.hasEntry(namespace, key)).a0(Schedulers.computation()).O(Schedulers2.mainThread());
    }
}

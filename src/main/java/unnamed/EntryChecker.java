/*
 * Checks whether a store holds a value for a namespace and key, running the lookup on the
 * computation scheduler and delivering the Boolean on Schedulers2.mainThread().
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public class EntryChecker {
    private final g6sStore store;

    public EntryChecker(final g6sStore store) {
        this.store = store;
    }

    private Boolean hasEntry(final String namespace, final String key) throws Exception {
        return this.store.get(namespace, key) != null;
    }

    public Single<Boolean> checkEntryAsync(final String namespace, final String key) {
        // An exception from the store lookup reaches subscribers as an error rather than a
        // Boolean.
        return Single.fromCallable(() -> this.hasEntry(namespace, key)).subscribeOn(Schedulers.computation()).observeOn(Schedulers2.mainThread());
    }
}

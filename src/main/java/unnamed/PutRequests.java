package unnamed;

import io.reactivex.Completable;

public final class PutRequests<PUT_RETURN, PUT_TYPE, DELETE_DESC> {

    public static Completable putObject(ObjectStore store, Object item) {
        return store.putCompletable(item, false);
    }

    public static u100 putObjectAsync(ObjectStore store, Object item) {
        return store.putSingle(item, false);
    }

    /**
     * Wraps the single item in a list, then maps the list result to its first element through
     * firstOrNull.
     */
    public static u100 putObjects(ObjectStore store, Object item, boolean checkExisting) {
        return store.putAllSingle(ActionList.listOf(item), checkExisting)
                .K(IterablesUtil::firstOrNull);
    }

    public static u100 putAll(ObjectStore store, Iterable items) {
        return store.putAllSingle(items, false);
    }
}

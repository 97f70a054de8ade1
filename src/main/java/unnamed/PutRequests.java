/*
 * Static helpers that forward to ObjectStore's put methods, passing false for the boolean flag
 * except in putObjects, which takes it from the caller.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.Single;

public final class PutRequests<PUT_RETURN, PUT_TYPE, DELETE_DESC> {

    public static Completable putObject(ObjectStore store, Object item) {
        return store.putCompletable(item, false);
    }

    public static Single putObjectAsync(ObjectStore store, Object item) {
        return store.putSingle(item, false);
    }

    public static Single putObjects(ObjectStore store, Object item, boolean checkExisting) {
        // Wraps the single item in a list with ActionList.listOf and passes
        // IterablesUtil::firstOrNull to K on the resulting Single.
        return store.putAllSingle(ActionList.listOf(item), checkExisting)
                .K(IterablesUtil::firstOrNull);
    }

    public static Single putAll(ObjectStore store, Iterable items) {
        return store.putAllSingle(items, false);
    }
}

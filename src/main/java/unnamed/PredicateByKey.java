package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * A Predicate implementation for checking if an object is of a given id.
 */
public final class PredicateByKey extends Lambda implements Function1 {

    /**
     * An id string.
     */
    public final String key;

    public PredicateByKey(String key) {
        super(1);
        this.key = key;
    }

    /**
     * Casts its argument to IdentifiedItem and returns Intrinsics.areEqual applied to the item's id and the key.
     */
    @Override
    public final Object invoke(Object p1) {
        IdentifiedItem it = (IdentifiedItem) p1;
        Intrinsics.checkNotNullParameter(it, "it");
        String id = this.key;

        return Intrinsics.areEqual(it.id, id);
    }
}

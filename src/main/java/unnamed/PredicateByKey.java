package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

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
     * Casts its argument to IdentifiedItem and returns e9e.a applied to the item's id and the key.
     */
    @Override
    public final Object invoke(Object p1) {
        IdentifiedItem it = (IdentifiedItem) p1;
        e9e.f(it, "it");
        String id = this.key;

        return e9e.a(it.id, id);
    }
}

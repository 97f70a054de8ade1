/*
 * Gives the serializer a new, empty LinkedHashSet, which keeps insertion order and holds no
 * duplicates.
 */
package unnamed;

import java.util.LinkedHashSet;

public abstract class LinkedHashSetProvider<T> extends ParcelableCollectionSerializer<T, LinkedHashSet<T>> {
    @Override
    public LinkedHashSet<T> createCollection() {
        return new LinkedHashSet<>();
    }
}

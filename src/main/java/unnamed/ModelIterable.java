/*
 * Iterable view over a ModelCollection; each iterator call starts a fresh ModelCollectionIterator,
 * so the view can be traversed more than once.
 */
package unnamed;

import java.util.Iterator;

public final class ModelIterable implements Iterable {
    public final ModelCollection collection;

    public ModelIterable(ModelCollection collection) {
        this.collection = collection;
    }

    @Override
    public final Iterator iterator() {
        ModelCollectionIterator collectionIterator = new ModelCollectionIterator(this.collection);
        return collectionIterator;
    }
}

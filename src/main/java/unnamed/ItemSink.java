/*
 * A collection-like sink that takes items singly or in bulk and can be cleared, queried and
 * released.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public interface ItemSink<T> {
    void add(T item);

    void addAll(List<T> items);

    void clear();

    Collection<T> getItems();

    boolean isEmpty();

    void release();
}

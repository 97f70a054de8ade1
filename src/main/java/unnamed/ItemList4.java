package unnamed;

import java.io.Closeable;
import java.util.Collections;

/**
 * A read-only collection of items that an adapter shows, by position. It may be backed by a
 * resource (such as a database cursor) that close() releases.
 */
public interface ItemList4<T> extends Iterable<T>, Closeable {
    int getSize();

    T get(int position);

    default boolean isEmpty() {
        return getSize() == 0;
    }

    boolean isClosed();

    @Override
    void close();

    static <S> ItemList4<S> empty() {
        return new Event<>(Collections.<S>emptyList());
    }
}

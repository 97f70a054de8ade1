/*
 * Each read-only iterator here comes from either the shared empty iterator or the wrapper in
 * unmodifiable, which only forwards hasNext and next.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;

/**
 * Read-only iterators: empty, over one element, or over another iterator without remove.
 */
public final class IteratorUtils {

    private IteratorUtils() {
    }

    public static <T> Iterator<T> empty() {
        return Collections.emptyIterator();
    }

    public static <T> Iterator<T> emptyIterator() {
        return empty();
    }

    public static <T> Iterator<T> singleton(T element) {
        // The singleton set's iterator is wrapped so remove cannot reach it.
        return unmodifiable(Collections.singleton(element).iterator());
    }

    public static <T> Iterator<T> unmodifiable(Iterator<? extends T> source) {
        // remove is not overridden, so Iterator's default remove throws
        // UnsupportedOperationException; hasNext and next go straight to source.
        return new Iterator<T>() {
            @Override
            public boolean hasNext() {
                return source.hasNext();
            }

            @Override
            public T next() {
                return source.next();
            }
        };
    }
}

/*
 * Both checks walk the iterables once with their own iterators and stop as early as the answer is
 * known.
 */
package unnamed;

import java.util.Iterator;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * Checks over iterables: element-wise equality and whether any element matches.
 */
public final class IterableUtils {

    private IterableUtils() {
    }

    public static boolean elementsEqual(Iterable<?> first, Iterable<?> second) {
        Iterator<?> a = first.iterator();
        Iterator<?> b = second.iterator();
        while (a.hasNext() && b.hasNext()) {
            // Objects.equals counts two null elements as equal.
            if (!Objects.equals(a.next(), b.next())) {
                return false;
            }
        }
        // Equal only if both ran out together: [1, 2] against [1, 2, 3] is false.
        return !a.hasNext() && !b.hasNext();
    }

    public static <T> boolean any(Iterable<T> values, Predicate<? super T> predicate) {
        for (T value : values) {
            if (predicate.test(value)) {
                return true;
            }
        }
        // An empty iterable has no match, so it gives false.
        return false;
    }
}

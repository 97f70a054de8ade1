package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.RandomAccess;
import java.util.function.Predicate;

/**
 * Null-tolerant checks on collections and other iterables: a null one counts as empty and has no
 * first item.
 */
public final class MapChecks {
    private MapChecks() {
    }

    /** The number of items; a null collection has none. */
    public static int size(Collection<?> items) {
        return items == null ? 0 : items.size();
    }

    /** The list itself, or an empty list for null. */
    public static <T> List<T> nullToEmpty(List<T> items) {
        return items == null ? Collections.emptyList() : items;
    }

    /** Keeps only the items that match, in place; a null collection stays as it is. */
    public static <T> void filterInPlace(Collection<T> items, Predicate<? super T> keep) {
        if (items != null) {
            items.removeIf(item -> !keep.test(item));
        }
    }

    /** The values as a list; null gives an empty one. */
    public static List<Long> asLongList(long[] values) {
        final List<Long> list = new java.util.ArrayList<>(values == null ? 0 : values.length);
        if (values != null) {
            for (long value : values) {
                list.add(value);
            }
        }
        return list;
    }

    public static boolean isEmpty(Iterable<?> items) {
        if (items == null) {
            return true;
        }
        if (items instanceof Collection) {
            return ((Collection<?>) items).isEmpty();
        }
        return !items.iterator().hasNext();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isNullOrEmpty(Iterable<?> items) {
        return isEmpty(items);
    }

    public static <T> T first(Iterable<T> items) {
        if (items == null) {
            return null;
        }
        Iterator<T> iterator = items.iterator();
        return iterator.hasNext() ? iterator.next() : null;
    }

    public static <T> T firstOrNull(Iterable<T> items) {
        return first(items);
    }

    public static <T> T getFirst(Iterable<T> items) {
        return first(items);
    }

    public static <T> T firstOf(Iterable<T> items) {
        return first(items);
    }

    public static boolean isNullOrEmptyArray(Object[] items) {
        return items == null || items.length == 0;
    }

    public static boolean isRandomAccess(Iterable<?> items) {
        return items instanceof RandomAccess;
    }

    /** The app's read-only collections, which are shared as they are, not copied. */
    public static boolean isImmutable(Iterable<?> items) {
        return items instanceof ImmutableCollectionBase || items instanceof SetFactory;
    }
}

/*
 * Builds and inspects lists and sets. Builder is a plain ArrayList with an add that takes an
 * index. OrderedList also carries a comparator that it never applies, and SortedList uses that
 * comparator to insert each element at its sorted place, so deserializers can fill any of the
 * three through addAt. isEmpty, isNullOrEmpty, sizeOf, copyOf, orEmptyList and firstOrDefault
 * treat null as empty. filter, filterByType and map return new Builder lists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * List helpers: list builders (plain, ordered and sorted), emptiness checks, first elements,
 * filtering and mapping, and read-only copies.
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    /**
     * A growable list that deserializers fill by index.
     */
    public static class Builder<T> extends ArrayList<T> {
        public Builder() {
        }

        public Builder(int capacity) {
            // A negative capacity is clamped to 0, where ArrayList itself would throw
            // IllegalArgumentException.
            super(Math.max(capacity, 0));
        }

        /**
         * Inserts at index and shifts later elements right; the index must lie between 0 and
         * size().
         */
        public void addAt(int index, T value) {
            add(index, value);
        }
    }

    /**
     * A list that remembers the order it was built in; the comparator is kept so that the
     * serializers can write it.
     */
    public static class OrderedList<T> extends Builder<T> implements SortedCollection<T> {
        /**
         * Only stored and returned; OrderedList itself keeps its elements in the order they were
         * added.
         */
        private final Comparator<? super T> comparator;

        OrderedList(Comparator<? super T> comparator, int capacity) {
            super(capacity);
            this.comparator = comparator;
        }

        @Override
        public Comparator<? super T> comparator() {
            return comparator;
        }
    }

    /**
     * A list that places each added element at its place in the comparator's order.
     */
    public static class SortedList<T> extends OrderedList<T> {
        SortedList(Comparator<? super T> comparator, int capacity) {
            super(comparator, capacity);
        }

        @Override
        public boolean add(T value) {
            // binarySearch returns the index of an equal element, or -(insertion point)-1 when
            // there is none. The list must already be in comparator order, which holds while
            // elements arrive only through this add.
            int index = Collections.binarySearch(this, value, comparator());
            // Example: adding 4 to [1, 3, 5] gives -3, so -(-3)-1 = 2 and the list becomes [1, 3,
            // 4, 5]. An equal element found at i puts the new one at i, ahead of it.
            super.add(index < 0 ? -index - 1 : index, value);
            return true;
        }

        @Override
        public void addAt(int index, T value) {
            // The requested index is ignored, so the element goes where add puts it and the sorted
            // order holds.
            add(value);
        }
    }

    public static <T> List<T> newList() {
        return new Builder<>();
    }

    public static <T> List<T> newList(int capacity) {
        return new Builder<>(capacity);
    }

    public static <T> List<T> newArrayList() {
        return new ArrayList<>();
    }

    public static <T> List<T> newArrayListWithCapacity(int capacity) {
        return new ArrayList<>(capacity);
    }

    public static <T> List<T> newLinkedList() {
        return new LinkedList<>();
    }

    public static <T> List<T> newListOf(T value) {
        // Unlike singletonList, the result is a mutable Builder that can still grow.
        List<T> list = newList();
        list.add(value);
        return list;
    }

    public static <T> List<T> newOrderedList(Comparator<? super T> comparator, int capacity) {
        return new OrderedList<>(comparator, capacity);
    }

    public static <T> List<T> newSortedList(Comparator<? super T> comparator, int capacity) {
        return new SortedList<>(comparator, capacity);
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... values) {
        // Cloning keeps later writes to the caller's array out of the read-only list.
        return Collections.unmodifiableList(Arrays.asList(values.clone()));
    }

    public static <T> List<T> singletonList(T value) {
        return Collections.singletonList(value);
    }

    public static <T> Collection<T> emptyCollection() {
        return Collections.emptyList();
    }

    public static <T> List<T> orEmptyList(List<T> list) {
        return list != null ? list : Collections.emptyList();
    }

    public static <T> List<T> copyOf(Collection<? extends T> collection) {
        // The collection is copied into a new ArrayList before wrapping, so later changes to the
        // source aren't seen; null gives an empty list.
        return collection == null ? Collections.emptyList() : Collections.unmodifiableList(new ArrayList<T>(collection));
    }

    public static <T> Set<T> newSet() {
        return new HashSet<>();
    }

    public static <T> Set<T> copyOfSet(Collection<? extends T> collection) {
        return SetFactory.copyOf(collection);
    }

    @SafeVarargs
    public static <T> Set<T> setOf(T first, T... rest) {
        // LinkedHashSet keeps first-seen order and drops duplicates: setOf(a, b, a) holds a then
        // b.
        Set<T> set = new LinkedHashSet<>();
        set.add(first);
        Collections.addAll(set, rest);
        return SetFactory.unmodifiableCopy(set);
    }

    /**
     * The elements of the first that the second doesn't hold, in the first's order.
     */
    public static <T> Set<T> difference(Iterable<T> values, Collection<?> removed) {
        Set<T> result = new LinkedHashSet<>();
        for (T value : values) {
            if (!removed.contains(value)) {
                result.add(value);
            }
        }
        return result;
    }

    public static <T> void removeAll(List<T> list, Collection<?> removed) {
        list.removeAll(removed);
    }

    public static boolean isEmpty(Iterable<?> values) {
        // Null counts as empty; otherwise an iterator is made only to test hasNext.
        return values == null || !values.iterator().hasNext();
    }

    public static boolean isNotEmpty(Iterable<?> values) {
        return !isEmpty(values);
    }

    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNullOrEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static <C extends Collection<?>> C nullIfEmpty(C collection) {
        // Turns both null and empty into null, so callers test a single case.
        return collection == null || collection.isEmpty() ? null : collection;
    }

    public static int sizeOf(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }

    /**
     * True for the app's read-only collections and maps, which are shared as they are, not copied.
     */
    public static boolean isReadOnly(Object collection) {
        // Callers use this to decide whether a collection can be shared as it is rather than
        // copied.
        return collection instanceof ImmutableCollectionBase || collection instanceof SetFactory
                || collection instanceof ImmutableMap;
    }

    public static <K, V> Map<K, V> toReadOnlyMap(Map<K, V> map) {
        return ImmutableMap.copyOf(map);
    }

    public static <T> T firstOrNull(Iterable<T> values) {
        return firstOrDefault(values, null);
    }

    public static <T> T firstOrDefault(Iterable<T> values, T defaultValue) {
        if (values != null) {
            Iterator<T> iterator = values.iterator();
            if (iterator.hasNext()) {
                return iterator.next();
            }
        }
        return defaultValue;
    }

    /** The list's last element, or null when it is empty. */
    public static <T> T last(List<T> values) {
        // A null list throws NullPointerException here instead of giving null.
        return values.isEmpty() ? null : values.get(values.size() - 1);
    }

    public static <T> T first(Iterable<T> values) {
        // There is no emptiness check: an empty iterable throws NoSuchElementException from
        // next(), and null throws NullPointerException.
        return values.iterator().next();
    }

    public static <T> List<T> filter(Iterable<T> values, Predicate<? super T> predicate) {
        List<T> result = newList();
        for (T value : values) {
            if (predicate.test(value)) {
                result.add(value);
            }
        }
        return result;
    }

    public static <T, R> List<R> filterByType(Iterable<T> values, Class<R> type) {
        List<R> result = newList();
        for (T value : values) {
            if (type.isInstance(value)) {
                // The cast after isInstance cannot fail, and null elements are skipped because
                // isInstance is false for null.
                result.add(type.cast(value));
            }
        }
        return result;
    }

    public static <T, R> List<R> map(Iterable<T> values, Function<? super T, ? extends R> function) {
        List<R> result = newList();
        for (T value : values) {
            // Results keep the input order, and null results from the function are kept as well.
            result.add(function.apply(value));
        }
        return result;
    }

    public static <T, R> List<R> transform(Iterable<T> values, Function<? super T, ? extends R> function) {
        return map(values, function);
    }
}

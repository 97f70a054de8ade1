/*
 * Wraps an ArrayList that chained add calls fill and that build, toList or subList hand out as
 * unmodifiable copies, so later adds or clear leave lists already handed out unchanged. The static
 * helpers all go through newArrayList and immutableCopy: they copy the source and wrap the copy,
 * turning null or empty sources into Collections.emptyList().
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * A list that is filled by chained calls and then handed on read-only with {@link #build()}, plus the
 * static helpers that make read-only lists. The helpers read a null source as empty.
 */
public final class ActionList<T> implements Iterable<T>, CollectionBuilder<T, List<T>> {

    /**
     * The only mutable state; it is never handed out directly.
     */
    private final ArrayList<T> items;

    private ActionList(int capacity) {
        // Negative capacities are clamped to 0 because ArrayList throws IllegalArgumentException
        // on them, so withCapacity(-5) gives an empty list instead of failing.
        this.items = new ArrayList<>(Math.max(capacity, 0));
    }

    public static <T> ActionList<T> create() {
        // Ten is the same capacity an ArrayList grows to on its first add.
        return new ActionList<>(10);
    }

    public static <T> ActionList<T> withCapacity(int capacity) {
        return new ActionList<>(capacity);
    }

    /**
     * This factory and the others like it only delegate to create or withCapacity, so every
     * instance is made by the one constructor.
     */
    public static <T> ActionList<T> builder() {
        return create();
    }

    public static <T> ActionList<T> newBuilder() {
        return create();
    }

    public static <T> ActionList<T> newList() {
        return create();
    }

    public static <T> ActionList<T> newListWithCapacity(int capacity) {
        return withCapacity(capacity);
    }

    public static <T> ActionList<T> withExpectedSize(int size) {
        return withCapacity(size);
    }

    public static <T> ActionList<T> createList(int capacity) {
        return withCapacity(capacity);
    }

    public ActionList<T> add(T item) {
        items.add(item);
        return this;
    }

    public ActionList<T> addAll(Iterable<? extends T> source) {
        // A null source is skipped and the chain goes on, as with an empty one.
        if (source != null) {
            for (T item : source) {
                items.add(item);
            }
        }
        return this;
    }

    public ActionList<T> addAllItems(Iterable<? extends T> source) {
        return addAll(source);
    }

    /** The items added so far, as a list that can't be changed. */
    public List<T> build() {
        return immutableCopy(items);
    }

    public List<T> toList() {
        return build();
    }

    public int size() {
        return items.size();
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public T get(int index) {
        return items.get(index);
    }

    public boolean contains(Object item) {
        return items.contains(item);
    }

    public int indexOf(Object item) {
        return items.indexOf(item);
    }

    public List<T> subList(int from, int to) {
        // Copies the range because an ArrayList subList view would throw
        // ConcurrentModificationException after a later add or clear; bad indices still throw
        // IndexOutOfBoundsException.
        return Collections.unmodifiableList(new ArrayList<>(items.subList(from, to)));
    }

    public Object[] toArray() {
        return items.toArray();
    }

    public void clear() {
        items.clear();
    }

    @Override
    public Iterator<T> iterator() {
        // Iterates through an unmodifiable view, so remove() throws UnsupportedOperationException
        // while adds during the loop still fail fast.
        return Collections.unmodifiableList(items).iterator();
    }

    public static <T> List<T> empty() {
        return Collections.emptyList();
    }

    public static <T> List<T> emptyList() {
        return Collections.emptyList();
    }

    public static <T> List<T> singletonList(T item) {
        return Collections.singletonList(item);
    }

    @SafeVarargs
    public static <T> List<T> of(T... items) {
        // A null array yields an empty list; a single Iterable argument resolves to the Iterable
        // overload instead.
        return items == null ? Collections.emptyList() : immutableCopy(Arrays.asList(items));
    }

    public static <T> List<T> of(Iterable<? extends T> source) {
        return immutableCopy(source);
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... items) {
        return of(items);
    }

    @SafeVarargs
    public static <T> List<T> asList(T... items) {
        return of(items);
    }

    public static <T> List<T> asList(Iterable<? extends T> source) {
        return immutableCopy(source);
    }

    @SafeVarargs
    public static <T> List<T> fromArray(T... items) {
        return of(items);
    }

    public static <T> List<T> copyOf(Iterable<? extends T> source) {
        return immutableCopy(source);
    }

    public static <T> List<T> from(Iterable<? extends T> source) {
        return immutableCopy(source);
    }

    public static <T> List<T> fromSet(Iterable<? extends T> source) {
        return immutableCopy(source);
    }

    public static <T> List<T> fromIterable(Iterable<? extends T> source) {
        return immutableCopy(source);
    }

    public static <T> List<T> toList(Iterable<? extends T> source) {
        return immutableCopy(source);
    }

    /** A changeable copy. */
    public static <T> List<T> newArrayList(Iterable<? extends T> source) {
        ArrayList<T> copy = new ArrayList<>();
        if (source != null) {
            for (T item : source) {
                copy.add(item);
            }
        }
        return copy;
    }

    public static <T> List<T> immutableCopy(Iterable<? extends T> source) {
        if (source == null) {
            return Collections.emptyList();
        }
        List<T> copy = newArrayList(source);
        // Empty copies share Collections.emptyList(); others get a fresh wrapper around their own
        // copy.
        return copy.isEmpty() ? Collections.emptyList() : Collections.unmodifiableList(copy);
    }

    @SafeVarargs
    public static <T> List<T> combine(Iterable<? extends T> first, T... rest) {
        // Unlike immutableCopy, an empty result is a new wrapper; null first gives just rest, and
        // combine([a], b, c) gives [a, b, c].
        List<T> all = newArrayList(first);
        if (rest != null) {
            all.addAll(Arrays.asList(rest));
        }
        return Collections.unmodifiableList(all);
    }

    public static <T> List<T> sorted(Comparator<? super T> comparator, Iterable<? extends T> source) {
        List<T> copy = newArrayList(source);
        // List.sort is stable, and a null comparator sorts by natural order, which needs
        // Comparable elements.
        copy.sort(comparator);
        return Collections.unmodifiableList(copy);
    }
}

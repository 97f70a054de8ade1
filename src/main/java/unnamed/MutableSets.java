package unnamed;

import java.util.Comparator;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;

/**
 * Mutable sets to fill: plain ones and sorted ones that refuse null elements and keep their
 * comparator for the serializers.
 */
public final class MutableSets {

    private MutableSets() {
    }

    /**
     * A sorted set that refuses null, as its comparator need not take it.
     */
    public static final class SortedNonNullSet<T> extends TreeSet<T> implements SortedCollection<T> {
        SortedNonNullSet(Comparator<? super T> comparator) {
            super(comparator);
        }

        @Override
        public boolean add(T value) {
            return super.add(Objects.requireNonNull(value));
        }
    }

    public static <T> Set<T> create() {
        return new HashSet<>();
    }

    public static <T> Set<T> newSet(int expectedSize) {
        return new HashSet<>(Math.max(4, expectedSize * 4 / 3 + 1));
    }

    public static <T> Set<T> newSortedSet(Comparator<? super T> comparator) {
        return new SortedNonNullSet<>(comparator);
    }
}

/*
 * Static factories for sets: hash and insertion-ordered sets that serialize themselves as an
 * element count followed by each element, and a sorted set that rejects nulls. A capacity of zero
 * or less falls back to the default constructor. The private constructor leaves the static methods
 * as the only way to use the class.
 */
package unnamed;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

public abstract class ConcurrentSets {

    private ConcurrentSets() {
    }

    /**
     * Builds a new mutable set on each call, not a shared instance.
     */
    public static <T> Set<T> emptySet() {
        return newHashSet(0);
    }

    public static <T> Set<T> newHashSet(int capacity) {
        // A non-positive capacity uses HashSet's default size, so a negative value never reaches
        // the HashSet constructor, which would throw.
        return capacity > 0 ? new ExternalizableHashSet<T>(capacity) : new ExternalizableHashSet<T>();
    }

    public static <T> Set<T> copyOf(Collection<T> collection) {
        // A null collection yields an empty set instead of an exception.
        if (collection == null) {
            return emptySet();
        } else {
            // Sized to the source's element count; duplicates in the source collapse, so the copy
            // can hold fewer elements.
            Set<T> copy = newHashSet(collection.size());
            copy.addAll(collection);
            return copy;
        }
    }

    public static <T> Set<T> newLinkedHashSet(int capacity) {
        return capacity > 0 ? new ExternalizableLinkedSet<T>(capacity) : new ExternalizableLinkedSet<T>();
    }

    public static <T> Set<T> newSortedSet(Comparator<? super T> comparator) {
        return new SortedNonNullSet<T>(comparator);
    }

    static class ExternalizableHashSet<T> extends HashSet<T> implements Externalizable {

        /**
         * Externalizable deserialization needs a public no-argument constructor.
         */
        public ExternalizableHashSet() {
        }

        ExternalizableHashSet(int capacity) {
            super(capacity);
        }

        @Override
        public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
            // Reads the count written by writeExternal, then that many objects; the layout must
            // match writeExternal exactly.
            int size = in.readInt();
            for (int i = 0; i < size; i++) {
                T value = ObjectUtils.cast(in.readObject());
                add(value);
            }
        }

        @Override
        public void writeExternal(ObjectOutput out) throws IOException {
            out.writeInt(size());
            for (T elem : this) {
                out.writeObject(elem);
            }
        }
    }

    static class ExternalizableLinkedSet<T> extends LinkedHashSet<T> implements Externalizable {

        public ExternalizableLinkedSet() {
        }

        ExternalizableLinkedSet(int capacity) {
            super(capacity);
        }

        @Override
        public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
            int size = in.readInt();
            for (int i = 0; i < size; i++) {
                T value = ObjectUtils.cast(in.readObject());
                add(value);
            }
        }

        @Override
        public void writeExternal(ObjectOutput out) throws IOException {
            out.writeInt(size());
            // Iteration follows insertion order, so reading back re-adds elements in their
            // original order.
            for (T elem : this) {
                out.writeObject(elem);
            }
        }
    }

    // Silently ignores null elements.
    static class SortedNonNullSet<T> extends TreeSet<T> implements SortedSet<T> {

        SortedNonNullSet(Comparator<? super T> comparator) {
            super(comparator);
        }

        @Override
        public boolean add(T t) {
            // A null returns false, so the caller sees it as not added; non-null elements are
            // deduplicated by the comparator, not by equals.
            return t != null && super.add(t);
        }
    }

}

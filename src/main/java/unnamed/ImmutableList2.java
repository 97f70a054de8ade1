/*
 * Read-only List implementations, chosen by size and by the traits of the source list. The static
 * factories return one shared empty instance for null or empty input, a singleton for one element,
 * and otherwise a wrapper that forwards reads to the given list, adding RandomAccess or
 * SortedCollection to match the source. Every mutating index method throws
 * UnsupportedOperationException, and the wrapper hands out unmodifiable iterators. The empty,
 * singleton and general wrapper forms can be serialized; the general wrapper writes a version
 * number ahead of its contents, and readExternal accepts two layouts.
 */
package unnamed;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ImmutableList2<T> extends ImmutableCollectionBase<T> implements List<T> {

    /**
     * One shared empty list serves every element type; empty() casts it, which works because it
     * holds no elements.
     */
    private static final ImmutableList2 EMPTY = new EmptyImmutableList<>();

    public static <T> ImmutableList2<T> empty() {
        return ObjectUtils.cast((ImmutableList2<T>) EMPTY);
    }

    public static <T> ImmutableList2<T> singleton(T value) {
        return new SingletonImmutableList<>(value);
    }

    /**
     * Checks run in order: null or empty gives the shared empty list, a list MapChecks reports as
     * immutable is returned as is, size 1 gives a singleton, and larger lists get a wrapper.
     * Example: a three-element list that MapChecks reports as random access and that is not a
     * SortedCollection becomes an ImmutableRandomAccessList.
     */
    public static <T> List<T> copyOf(List<T> list) {
        if (MapChecks.isNullOrEmpty(list)) {
            return empty();
        } else if (MapChecks.isImmutable(list)) {
            return list;
        } else if (list.size() == 1) {
            T value = MapChecks.getFirst(list);
            return singleton(value);
        } else {
            // The wrappers store the passed list as their delegate, so the result reads straight
            // from it.
            if (MapChecks.isRandomAccess(list)) {
                if (list instanceof SortedCollection) {
                    return new ImmutableRandomAccessSortedList<>(list);
                } else {
                    return new ImmutableRandomAccessList<>(list);
                }
            } else if (list instanceof SortedCollection) {
                return new ImmutableSortedList<>(list);
            } else {
                return new ImmutableWrapperList<>(list);
            }
        }
    }

    @SafeVarargs
    public static <T> List<T> of(T... values) {
        if (MapChecks.isNullOrEmptyArray(values)) {
            return empty();
        } else if (values.length == 1) {
            return singleton(values[0]);
        } else {
            // Arrays.asList gives a fixed-size list backed by the varargs array, which the wrapper
            // then reads.
            return new ImmutableWrapperList<>(Arrays.asList(values));
        }
    }

    @Override
    Object[] internalArray() {
        return null;
    }

    /**
     * Writes elements from offset onward in iteration order and returns the index just past the
     * last one. For a two-element list at offset 3 it fills slots 3 and 4 and returns 5, so dst
     * must have that room.
     */
    @Override
    int copyInto(Object[] dst, int offset) {
        for (T value : this) {
            dst[offset++] = value;
        }
        return offset;
    }

    @Override
    int startIndex() {
        return 0;
    }

    @Override
    int endIndex() {
        return size();
    }

    @Override
    public void add(int location, T object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(int location, Collection<? extends T> collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public T remove(int location) {
        throw new UnsupportedOperationException();
    }

    @Override
    public T set(int location, T object) {
        throw new UnsupportedOperationException();
    }

    private static class ImmutableRandomAccessSortedList<T> extends ImmutableSortedList<T> implements RandomAccess {
        protected ImmutableRandomAccessSortedList(List<T> delegate) {
            super(delegate);
        }
    }

    private static class ImmutableSortedList<T> extends ImmutableWrapperList<T> implements SortedCollection<T> {
        ImmutableSortedList(List<T> delegate) {
            super(delegate);
        }

        @Override
        public Comparator<? super T> comparator() {
            return ((SortedCollection<? super T>) ObjectUtils.cast((SortedCollection<T>) delegate)).comparator();
        }
    }

    private static class ImmutableRandomAccessList<T> extends ImmutableWrapperList<T> implements RandomAccess {
        protected ImmutableRandomAccessList(List<T> delegate) {
            super(delegate);
        }
    }

    /**
     * General wrapper: every read forwards to delegate, so its contents follow that list.
     */
    static class ImmutableWrapperList<T> extends ImmutableList2<T> implements Externalizable {

        protected List<T> delegate;

        /**
         * Public no-arg constructor required by Externalizable; it starts with the shared empty
         * list until readExternal replaces it.
         */
        public ImmutableWrapperList() {
            delegate = empty();
        }

        protected ImmutableWrapperList(List<T> delegate) {
            this.delegate = delegate;
        }

        @Override
        public boolean contains(Object o) {
            return delegate.contains(o);
        }

        @Override
        public boolean equals(Object o) {
            // Any List with the same size and equal elements in the same order counts as equal;
            // the size check avoids walking the elements when the lengths differ.
            if (o instanceof List) {
                Collection<?> other = (Collection<?>) o;
                if (other.size() == size() && IterableUtils.elementsEqual(delegate, other)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public T get(int index) {
            return delegate.get(index);
        }

        @Override
        public int hashCode() {
            return delegate.hashCode();
        }

        @Override
        public int indexOf(Object o) {
            return delegate.indexOf(o);
        }

        @Override
        public Iterator<T> iterator() {
            // Wrapping the delegate's iterator keeps callers from removing elements through it.
            return IteratorUtils.unmodifiable(delegate.iterator());
        }

        List<T> getDelegate() {
            return delegate;
        }

        @Override
        public int lastIndexOf(Object o) {
            return delegate.lastIndexOf(o);
        }

        @Override
        public ListIterator<T> listIterator() {
            return listIterator(0);
        }

        @Override
        public ListIterator<T> listIterator(int location) {
            return ListIteratorUtils.unmodifiable(delegate, location);
        }

        /**
         * Version 0 is read element by element; any other version number, including the 1 that
         * writeExternal writes, reads the whole delegate as one object.
         */
        @Override
        public void readExternal(ObjectInput objectInput) throws IOException, ClassNotFoundException {
            int version = objectInput.readInt();
            // version 0 stores the element count followed by each element
            if (version == 0) {
                int n = objectInput.readInt();
                List<T> delegate = CollectionUtils.newList(n);
                for (int i = 0; i < n; i++) {
                    T item = ObjectUtils.cast((T) objectInput.readObject());
                    delegate.add(item);
                }
                this.delegate = delegate;
            } else {
                delegate = (List<T>) ObjectUtils.cast(objectInput.readObject());
            }
        }

        @Override
        public int size() {
            return delegate.size();
        }

        @Override
        public List<T> subList(int start, int end) {
            // Bounds are checked against the current size. Example with size 5: (2,2) returns the
            // empty list, (2,3) a singleton of element 2, (0,5) this list, and (1,4) copyOf over
            // the delegate's own subList view.
            int size = size();
            if (start < 0 || end > size || start > end) {
                throw new IndexOutOfBoundsException();
            }
            if (start == end) {
                return empty();
            } else if (start + 1 == end) {
                return singleton(get(start));
            } else if (start == 0 && end == size) {
                return this;
            } else {
                return copyOf(delegate.subList(start, end));
            }
        }

        @Override
        public void writeExternal(ObjectOutput objectOutput) throws IOException {
            // Only the version-1 form is written, with the delegate serialized as one object.
            objectOutput.writeInt(1);
            objectOutput.writeObject(delegate);
        }
    }

    /**
     * Holds exactly one element; size is fixed at 1, and lookups compare against that element with
     * ObjectUtils.equal.
     */
    static final class SingletonImmutableList<T> extends ImmutableList2<T> implements Externalizable, SortedCollection<T>, RandomAccess {
        private T element;

        /**
         * Externalizable needs a public no-arg constructor. The element is set by readExternal.
         */
        public SingletonImmutableList() {
        }

        SingletonImmutableList(T element) {
            this.element = element;
        }

        @Override
        public Comparator<? super T> comparator() {
            return ObjectUtils.defaultComparator();
        }

        @Override
        public boolean contains(Object o) {
            return ObjectUtils.equal(element, o);
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof List) {
                Collection<?> other = (Collection<?>) o;
                // Equal to any List of size 1 whose first element equals this element.
                if (other.size() == 1 && ObjectUtils.equal(element, MapChecks.firstOf(other))) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public T get(int index) {
            if (index == 0) {
                return element;
            }
            throw new IndexOutOfBoundsException();
        }

        @Override
        public int hashCode() {
            return ObjectUtils.hash(element);
        }

        @Override
        public int indexOf(Object o) {
            return ObjectUtils.equal(element, o) ? 0 : -1;
        }

        @Override
        public boolean isEmpty() {
            return false;
        }

        @Override
        public Iterator<T> iterator() {
            return IteratorUtils.singleton(element);
        }

        @Override
        public int lastIndexOf(Object o) {
            return ObjectUtils.equal(element, o) ? 0 : -1;
        }

        @Override
        public ListIterator<T> listIterator() {
            return listIterator(0);
        }

        @Override
        public ListIterator<T> listIterator(int index) {
            // A one-element list has iterator positions 0 and 1; any other index is out of range.
            if (index == 0 || index == 1) {
                return ListIteratorUtils.singleton(element, index);
            }
            throw new IndexOutOfBoundsException();
        }

        @Override
        public void readExternal(ObjectInput objectInput) throws IOException, ClassNotFoundException {
            element = ObjectUtils.cast(objectInput.readObject());
        }

        @Override
        public int size() {
            return 1;
        }

        @Override
        public List<T> subList(int fromIndex, int toIndex) {
            // Valid ranges are (0,0), (1,1) and (0,1); the first two give the empty list and the
            // last returns this list.
            if (fromIndex < 0 || toIndex > 1 || fromIndex > toIndex) {
                throw new IndexOutOfBoundsException();
            }
            return fromIndex == toIndex ? empty() : this;
        }

        @Override
        public void writeExternal(ObjectOutput objectOutput) throws IOException {
            // Only the element is written, with no version number, matching readExternal.
            objectOutput.writeObject(element);
        }
    }

    /**
     * Empty form: every lookup misses, every index access throws, and only the (0,0) range or
     * position 0 is accepted.
     */
    static final class EmptyImmutableList<T> extends ImmutableList2<T> implements Serializable, SortedCollection<T>, RandomAccess {
        @Override
        public Comparator<? super T> comparator() {
            return ObjectUtils.defaultComparator();
        }

        @Override
        public boolean contains(Object o) {
            return false;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof List && ((Collection<?>) o).isEmpty();
        }

        @Override
        public T get(int index) {
            throw new IndexOutOfBoundsException();
        }

        @Override
        public int hashCode() {
            // 1 is the hash code the List contract gives an empty list.
            return 1;
        }

        @Override
        public int indexOf(Object o) {
            return -1;
        }

        @Override
        public boolean isEmpty() {
            return true;
        }

        @Override
        public Iterator<T> iterator() {
            return IteratorUtils.empty();
        }

        @Override
        public int lastIndexOf(Object o) {
            return -1;
        }

        @Override
        public ListIterator<T> listIterator() {
            return listIterator(0);
        }

        @Override
        public ListIterator<T> listIterator(int location) {
            if (location == 0) {
                return ListIteratorUtils.empty();
            } else {
                throw new IndexOutOfBoundsException();
            }
        }

        @Override
        public int size() {
            return 0;
        }

        @Override
        public List<T> subList(int fromIndex, int toIndex) {
            if (fromIndex == 0 && toIndex == 0) {
                return this;
            }
            throw new IndexOutOfBoundsException();
        }
    }
}

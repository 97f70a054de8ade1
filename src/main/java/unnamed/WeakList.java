package unnamed;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * An iterable list that stores weak references to the objects it contains.
 *
 * @param <T> the type of object contained in this list
 */
public class WeakList<T> implements Iterable<T> {

    /**
     * Decides how entries are held. Weak entries can be cleared at any collection; soft ones are
     * typically kept until memory runs low. The public factories only use WEAK.
     */
    private static enum ReferenceType {
        WEAK {
            @Override
            public <T> Reference<T> createReference(T object) {
                return new WeakReference<>(object);
            }
        },
        SOFT {
            @Override
            public <T> Reference<T> createReference(T object) {
                return new SoftReference<>(object);
            }
        };
        public abstract <T> Reference<T> createReference(T object);
    }

    /**
     * Every method and the iterator lock on this list, not on the WeakList.
     */
    private final List<Reference<T>> references;
    private final ReferenceType referenceType;

    private WeakList(int capacity, ReferenceType referenceType) {
        this.references = new ArrayList<>(capacity);
        this.referenceType = referenceType;
    }

    private WeakList(ReferenceType referenceType) {
        this.references = new ArrayList<>();
        this.referenceType = referenceType;
    }

    /**
     * Static factory method. Creates a new WeakList using weak
     * references.
     * @param <T> the type of the list
     * @return a new WeakList that uses weak references
     */
    public static <T> WeakList<T> createWeak() {
        return new WeakList<>(ReferenceType.WEAK);
    }

    /**
     * Static factory method. Creates a WeakList with the given initial capacity
     * using weak references.
     * @param <T> the type of the list
     * @param initialCapacity the initial number of elements this list should
     * contain
     * @return a new WeakList that that can initially hold the specified number
     * of items without resizing and uses weak references
     */
    public static <T> WeakList<T> createWithCapacity(int initialCapacity) {
        return new WeakList<>(initialCapacity, ReferenceType.WEAK);
    }

    /**
     * Returns true if and only if the given object is in the WeakList, as
     * determined by {@link Object#equals(Object)}. Cleared items met while
     * iterating are removed, so this is an O(n) operation
     * @param object the object to check the list for; if null, must return
     * false
     * @return true if the object is in the list, false otherwise
     */
    public boolean contains(T object) {
        synchronized (this.references) {
            // A null query never matches, so it returns false without scanning.
            if (object == null) {
                return false;
            }
            // Iterating drops cleared references as it goes, so even a lookup can shrink the list.
            for (T item : this) {
                if (item.equals(object)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Adds the specified object to the end of this WeakList. This
     * method purges all cleared items from the list, and is therefore an O(n)
     * operation.
     * @param object the object to add to the list; if the object is null, no
     * operation is being performed
     */
    public void add(T object) {
        synchronized (this.references) {
            // Purging here keeps cleared entries from piling up when only add is called.
            purgeCleared();
            // Null is ignored, so the list never holds a reference to null.
            if (object != null) {
                this.references.add(this.referenceType.createReference(object));
            }
        }
    }

    /**
     * Returns a List of the values in this WeakList.
     * Both the value and the order will be unchanged from this weak list,
     * except for values that have been garbage collected,
     * which will be omitted
     * @return a List containing the values from this WeakList
     */
    public List<T> toList() {
        synchronized (this.references) {
            purgeCleared();
            // Sized after purging. Entries cleared after that are skipped by the iterator, so the
            // result can be shorter than this capacity.
            List<T> list = new ArrayList<>(this.references.size());
            for (T item : this) {
                list.add(item);
            }
            return list;
        }
    }

    @Override
    public Iterator<T> iterator() {
        // Each iterator call locks separately; the lock is not held across a whole loop.
        return new WeakIterator();
    }

    /**
     * Purges all items with cleared references from the list.
     */
    public void purgeCleared() {
        synchronized (references) {
            List<Reference<T>> references = this.references;
            // Walks from the end, so removing slot i does not shift entries not yet checked.
            for (int i = references.size() - 1; i >= 0; i--) {
                if (references.get(i).get() == null) {
                    references.remove(i);
                }
            }
        }
    }

    /**
     * Removes the given value from the list if it exists as determined by its
     * {@link Object#equals(Object)} method.
     *
     * This method executes in O(n) time.
     *
     * @param value the value whose instance should be removed from the
     * WeakList. Can be {@code null}, in which case nothing is removed.
     *
     * @return true if a value was removed from the
     * list, false otherwise.
     */
    public boolean remove(T value) {
        synchronized (references) {
            purgeCleared();
            // Only the first match is removed; later duplicates stay. A null value never equals a
            // live item, so nothing is removed for null.
            Iterator<T> iterator = iterator();
            while (iterator.hasNext()) {
                T nextValue = iterator.next();
                if (nextValue.equals(value)) {
                    iterator.remove();
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * This class is synchronized on the WeakList's backing references list.
     */
    private class WeakIterator implements Iterator<T> {

        /**
         * Slot of the last item returned by next. It is -1 before the first call, or again after
         * removing slot 0.
         */
        private int index = -1;
        /**
         * Holds a strong reference so the item found by hasNext cannot be collected before next
         * reads it again.
         */
        private T nextItem;

        @Override
        public boolean hasNext() {
            synchronized (references) {
                // j does not advance after a removal, because removing a cleared entry moves the
                // next one into slot j.
                int j = index + 1;
                while (j < references.size()) {
                    T item = references.get(j).get();
                    if (item != null) {
                        nextItem = item;
                        return true;
                    }
                    // The next item has been garbage collected, remove it from the list and keep
                    // checking.
                    references.remove(j);
                }
                return false;
            }
        }

        @Override
        public T next() {
            synchronized (references) {
                // hasNext has already removed cleared entries before index + 1, so after the
                // increment that slot holds the live item it found.
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                index++;
                T item = references.get(index).get();
                // Drops the strong hold; from here on the list keeps the item only weakly.
                nextItem = null;
                return item;
            }
        }

        @Override
        public void remove() {
            synchronized (references) {
                // Thrown before the first next call, or after the item at slot 0 was removed.
                if (this.index == -1) {
                    throw new NoSuchElementException();
                }
                references.remove(this.index);
                // Stepping back leaves index on the item before the removed one, so the next
                // hasNext starts at the shifted slot.
                this.index--;
            }
        }
    }

}

/*
 * Adapts a list iterator over F into a read-only list iterator over T. Moves in both directions go
 * to the backing iterator, and each element passes through the parent's transform. Index queries
 * pass straight through, while set and add always throw UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

abstract class TransformingListIterator<F, T> extends TransformingIterator2<F, T> implements ListIterator<T> {
    TransformingListIterator(ListIterator<? extends F> backingIterator) {
        super(backingIterator);
    }

    @Override
    public final boolean hasPrevious() {
        // The parent holds the backing iterator under a wider type, so each call casts it back;
        // the constructor accepts only a ListIterator.
        return ((ListIterator) this.backingIterator).hasPrevious();
    }

    @Override
    public final T previous() {
        // Steps backwards on the backing iterator and converts the element it returns, just as
        // forward steps are converted.
        return transform((F) ((ListIterator) this.backingIterator).previous());
    }

    @Override
    public final int nextIndex() {
        return ((ListIterator) this.backingIterator).nextIndex();
    }

    @Override
    public final int previousIndex() {
        return ((ListIterator) this.backingIterator).previousIndex();
    }

    @Override
    public final void set(T t) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(T t) {
        throw new UnsupportedOperationException();
    }
}

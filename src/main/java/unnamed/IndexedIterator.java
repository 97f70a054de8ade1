/*
 * Read-only ListIterator over indices 0 to size-1, where subclasses supply each element through
 * get(index); add, remove and set always throw UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public abstract class IndexedIterator<T> implements ListIterator<T> {
    private final int size;
    /**
     * Cursor sits between elements: next reads get(position) then advances, previous steps back
     * then reads, so next followed by previous returns the same element.
     */
    private int position;

    protected IndexedIterator(int size, int startPosition) {
        this.size = size;
        this.position = startPosition;
    }

    protected abstract T get(int index);

    @Override
    public final void add(T t) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean hasNext() {
        return position < size;
    }

    @Override
    public boolean hasPrevious() {
        return position != 0;
    }

    @Override
    public T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return get(position++);
    }

    @Override
    public int nextIndex() {
        return position;
    }

    @Override
    public T previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }

        return get(--position);
    }

    @Override
    public int previousIndex() {
        // Gives -1 at the start, as ListIterator requires.
        return position - 1;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(T t) {
        throw new UnsupportedOperationException();
    }
}

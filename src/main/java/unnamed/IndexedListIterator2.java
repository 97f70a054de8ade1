/*
 * Read-only list iterator over a fixed size whose elements come from getElement(int); a cursor
 * index between 0 and size moves forward on next and backward on previous.
 */
package unnamed;

import java.util.NoSuchElementException;

abstract class IndexedListIterator2<E> extends ImmutableListIterator<E> {
    private final int size;
    private int index;

    protected abstract E getElement(int index);

    protected IndexedListIterator2(int size, int position) {
        // The start position is validated against size before storing.
        IndexChecks.checkPositionIndex(position, size, "index");
        this.size = size;
        this.index = position;
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        return this.index > 0;
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final E next() {
        if (hasNext()) {
            // Reads the element at the current cursor, then advances: with index 0, next returns
            // element 0 and leaves index 1.
            int i = this.index;
            this.index = i + 1;
            return getElement(i);
        }
        throw new NoSuchElementException();
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        return this.index;
    }

    @Override // java.util.ListIterator
    public final E previous() {
        if (hasPrevious()) {
            // Decrements first: at index 3 of size 3, previous returns element 2 and leaves index
            // 2.
            this.index--;
            return getElement(this.index);
        }
        throw new NoSuchElementException();
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        // Returns -1 at the start of the list.
        return this.index - 1;
    }
}

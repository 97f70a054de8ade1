/*
 * Bidirectional list iterator over positions 0 to size-1 that leaves element lookup to subclasses
 * through elementAt. The cursor sits between elements: next reads at the cursor and then advances,
 * and previous steps back and then reads.
 */
package unnamed;

import java.util.NoSuchElementException;

abstract class IndexedListIterator<E> extends AbstractListIterator<E> {
    private final int size;
    private int index;

    protected abstract E elementAt(int position);

    protected IndexedListIterator(int size, int position) {
        aqa0.b(position, size, "index");
        this.size = size;
        this.index = position;
    }

    public final boolean hasNext() {
        return (this.index < this.size);
    }

    public final E next() {
        if (!hasNext())
            throw new NoSuchElementException();
        return elementAt(this.index++);
    }

    public final int nextIndex() {
        return this.index;
    }

    public final boolean hasPrevious() {
        return (this.index > 0);
    }

    public final E previous() {
        if (!hasPrevious())
            throw new NoSuchElementException();
        return elementAt(--this.index);
    }

    public final int previousIndex() {
        // At the start the cursor is 0, so this returns -1.
        return this.index - 1;
    }
}

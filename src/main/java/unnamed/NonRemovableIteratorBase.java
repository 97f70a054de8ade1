package unnamed;

import java.util.Iterator;

/**
 * Skeletal implementation of {@link Iterator} that disallows removing items.
 *
 * @param <E> the type of elements returned by this iterator.
 */
public abstract class NonRemovableIteratorBase<E> implements Iterator<E> {
    protected NonRemovableIteratorBase() {
        // to make this accessible for implementing
    }

    /**
     * Not supported.
     *
     * @throws UnsupportedOperationException always
     */
    @Override
    @Deprecated
    public final void remove() {
        // Final, so subclasses cannot turn removal back on; they implement only hasNext() and
        // next().
        throw new UnsupportedOperationException();
    }
}

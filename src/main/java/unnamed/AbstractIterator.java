/*
 * Implements a lazy iterator: subclasses produce each element in computeNext and call endOfData to
 * signal the end. hasNext drives a small state machine. From NOT_READY it calls computeNext once
 * and caches the element as READY. next hands out that cached element and resets to NOT_READY, so
 * the following hasNext computes again. Removal is not supported.
 */
package unnamed;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Iterator;
import java.util.NoSuchElementException;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

abstract class AbstractIterator<T> implements Iterator<T> {

    @NullableDecl
    private T next;

    private enum State {
        READY,
        NOT_READY,
        DONE,
        FAILED;

        private State() {
        }
    }

    private State state = State.NOT_READY;

    protected AbstractIterator() {
    }

    /**
     * FAILED is set before computeNext runs, so an exception leaves the iterator failed. Calling
     * endOfData inside computeNext switches the state to DONE, which is the only way this returns
     * false.
     */
    private boolean tryToComputeNext() {
        // Stays FAILED if computeNext() throws
        state = State.FAILED;
        next = computeNext();
        if (state != State.DONE) {
            state = State.READY;
            return true;
        }
        return false;
    }

    protected abstract T computeNext();

    @CanIgnoreReturnValue
    @NullableDecl
    protected final T endOfData() {
        state = State.DONE;
        return null;
    }

    @Override
    public final boolean hasNext() {
        Preconditions.checkState(state != State.FAILED);
        switch (state) {
            case READY:
                return true;
            case DONE:
                return false;
            default:
                return tryToComputeNext();
        }
    }

    @Override
    public final T next() {
        if (hasNext()) {
            state = State.NOT_READY;
            T result = next;
            // Drops the reference so the iterator no longer holds the element it just returned.
            next = null;
            return result;
        }
        throw new NoSuchElementException();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}

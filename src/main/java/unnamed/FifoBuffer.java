package unnamed;

import java.util.Collection;

/**
 * A first-in first-out buffer of elements (RingBuffer is one): adds go to the end, and
 * {@link #get()} gives the oldest without removing it.
 */
public interface FifoBuffer<E> extends Collection<E> {
    E get();
}

/*
 * A simple queue that adds positionOf, returning an int position for an int argument.
 */
package unnamed;

public interface IndexedQueue<T> extends SimpleQueue<T> {
    int positionOf(int i);
}

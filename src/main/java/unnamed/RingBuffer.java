/*
 * Fixed-capacity FIFO collection over a circular array. add writes at writeIndex and, when every
 * slot is taken, first drops the oldest element, so the buffer keeps the most recent entries. The
 * iterator walks from readIndex toward writeIndex and compares modCount to detect outside changes.
 * Its remove compacts the array so the remaining elements stay in one run.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public class RingBuffer<E> extends AbstractCollection<E> implements FifoBuffer<E> {
    /**
     * The slots from readIndex up to writeIndex, wrapping past the end, hold the elements oldest
     * first; freed slots are set back to null.
     */
    private final transient E[] elements;
    private transient int readIndex;
    private transient int writeIndex;
    /**
     * Tells a full buffer from an empty one, since both leave readIndex equal to writeIndex.
     */
    private transient boolean full;
    private transient int modCount;

    public RingBuffer(int size) {
        // A capacity of zero or less would leave no slot to write into, so it is rejected.
        if (size <= 0) {
            throw new IllegalArgumentException("Size must be greater than zero.");
        }
        elements = (E[]) ObjectUtils.cast(new Object[size]);
    }

    @Override
    public boolean add(E e) {
        // Null is refused with false, because a null slot marks free space for get and remove.
        if (e == null) {
            return false;
        }
        // When full, the oldest element is dropped first: capacity 3 holding a, b, c becomes b, c,
        // d after adding d.
        if (full) {
            E removed = remove();
            if (removed != null) {
                modCount++;
            }
        } else {
            modCount++;
        }
        elements[writeIndex++] = e;
        if (writeIndex >= elements.length) {
            writeIndex = 0;
        }
        // Catching up with readIndex after a write means every slot is used; with capacity 3, the
        // third add wraps writeIndex to 0, which equals readIndex 0.
        if (writeIndex == readIndex) {
            full = true;
        }
        return true;
    }

    @Override
    public void clear() {
        full = false;
        readIndex = writeIndex = 0;
        Arrays.fill(elements, null);
    }

    @Override
    public E get() {
        // Peeks at the oldest element; on an empty buffer that slot is null, so null is returned.
        return elements[readIndex];
    }

    @Override
    public Iterator<E> iterator() {
        return new Iterator<E>() {
            private int expectedModCount;
            private int nextIndex;
            private int lastReturned;
            // A full buffer starts with nextIndex equal to writeIndex, so without this flag
            // hasNext would report nothing left; next clears it after the first element.
            private boolean fullAtStart;

            {
                this.lastReturned = -1;
                this.expectedModCount = RingBuffer.this.modCount;
                this.fullAtStart = RingBuffer.this.full;
                this.nextIndex = RingBuffer.this.readIndex;
            }

            private void checkForComodification() {
                if (this.expectedModCount != RingBuffer.this.modCount) {
                    throw new ConcurrentModificationException();
                }
            }

            @Override
            public boolean hasNext() {
                checkForComodification();
                if (fullAtStart || nextIndex != writeIndex) {
                    return true;
                }
                return false;
            }

            @Override
            public E next() {
                checkForComodification();
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                fullAtStart = false;
                lastReturned = nextIndex++;
                if (nextIndex >= elements.length) {
                    nextIndex = 0;
                }
                return elements[lastReturned];
            }

            @Override
            @SuppressWarnings("unchecked")
            public void remove() {
                checkForComodification();
                if (lastReturned == -1) {
                    throw new IllegalStateException("next() must be called before each call to remove()");
                }
                // Removing the oldest element only advances readIndex, and nextIndex already
                // points past it.
                if (lastReturned == readIndex) {
                    RingBuffer.this.remove();
                    lastReturned = -1;
                    RingBuffer.this.modCount++;
                    expectedModCount++;
                    return;
                }
                // shift the elements after the removed one back by one slot
                int current = lastReturned + 1;
                // The one-slot-at-a-time loop with wraparound is used when the removed slot lies
                // below readIndex or when the following elements reach past the array end;
                // otherwise they form one run that a single arraycopy moves down.
                if (RingBuffer.this.readIndex >= lastReturned || current >= RingBuffer.this.writeIndex) {
                    while (current
                            !=
                            RingBuffer.this.writeIndex) {
                        // Example: capacity 5, elements in slots 3, 4, 0, 1, writeIndex 2,
                        // removing slot 4: slot 0 moves to 4, slot 1 moves to 0, and the loop
                        // stops at 2.
                        if (current >= elements.length) {
                            elements[current - 1] = elements[0];
                            current = 0;
                        } else {
                            elements[(current == 0) ? elements.length - 1 : current - 1] = elements[current];
                            current++;
                            if (current >= elements.length) {
                                current = 0;
                            }
                        }
                    }
                } else {
                    System.arraycopy(elements, current, elements, lastReturned, RingBuffer.this.writeIndex - current);
                }
                lastReturned = -1;
                // The last occupied slot now holds a duplicate, so writeIndex steps back (wrapping
                // from 0 to the last index) and that slot is cleared.
                RingBuffer.this.writeIndex--;
                if (RingBuffer.this.writeIndex < 0) {
                    RingBuffer.this.writeIndex = RingBuffer.this.elements.length - 1;
                }
                elements[RingBuffer.this.writeIndex] = null;
                RingBuffer.this.full = false;
                // The element that followed the removed one now sits one slot earlier, so
                // nextIndex steps back to return it next.
                nextIndex--;
                if (nextIndex < 0) {
                    nextIndex = elements.length - 1;
                }
                RingBuffer.this.modCount++;
                expectedModCount++;
            }
        };
    }

    public E remove() {
        if (size() == 0) {
            return null;
        }
        E e = elements[readIndex];
        // Takes the oldest element, clears its slot and advances readIndex with wraparound; any
        // removal leaves the buffer not full.
        if (e != null) {
            readIndex++;
            elements[readIndex - 1] = null;
            if (readIndex >= elements.length) {
                readIndex = 0;
            }
            full = false;
        }
        return e;
    }

    @Override
    public int size() {
        final int wi = writeIndex;
        final int ri = readIndex;
        // Wrapped case: capacity 5 with readIndex 3 and writeIndex 1 gives 2 + 1 = 3 elements, in
        // slots 3, 4 and 0.
        if (wi < ri) {
            return (elements.length - ri) + wi;
        } else if (wi == ri) {
            return full ? elements.length : 0;
        }
        return wi - ri;
    }

}

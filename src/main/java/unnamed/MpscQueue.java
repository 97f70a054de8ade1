/*
 * A linked-node queue on atomic references. The head points at a sentinel node whose next link
 * holds the first value. offer atomically swaps its node in as the tail and then links the
 * previous tail to it. poll moves the head one node forward and takes that node's value. Because
 * the tail swap is atomic, several threads may offer; the head is only set, never swapped, so a
 * single thread should poll. The queue is empty when head and tail are the same node.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class MpscQueue<T> implements SimpleQueue<T> {
    private final AtomicReference<Node<T>> tail = new AtomicReference<>();
    private final AtomicReference<Node<T>> head = new AtomicReference<>();

    public MpscQueue() {
        Node<T> head = new Node<>();
        setHead(head);
        // Head and tail start on the same empty node, so a new queue is empty.
        exchangeTail(head);
    }

    Node<T> getHead() {
        return this.head.get();
    }

    Node<T> peekHead() {
        return this.head.get();
    }

    Node<T> getTail() {
        return this.tail.get();
    }

    @Override
    public void clear() {
        // Polls until a poll returns null or the queue reports empty.
        do {
        } while (poll() != null && !isEmpty());
    }

    void setHead(Node<T> node) {
        this.head.lazySet(node);
    }

    Node<T> exchangeTail(Node<T> node) {
        return this.tail.getAndSet(node);
    }

    @Override
    public boolean isEmpty() {
        return peekHead() == getTail();
    }

    @Override
    public boolean offer(T value) {
        Objects.requireNonNull(value, "Null is not a valid element");
        Node<T> node = new Node<>(value);
        // Each concurrent offer gets a distinct previous tail from the swap; the link is set
        // afterwards, which leaves a short gap that poll waits out.
        exchangeTail(node).setNext(node);
        return true;
    }

    @Override
    public T poll() {
        Node<T> currentHead = getHead();
        Node<T> headNext = currentHead.getNext();
        if (headNext != null) {
            // The value is cleared on take because this node becomes the new head sentinel.
            T nextValue = headNext.takeValue();
            setHead(headNext);
            return nextValue;
        } else if (currentHead != getTail()) {
            // A producer has swapped the tail but not yet linked its node; wait for the link.
            do {
                headNext = currentHead.getNext();
            } while (headNext == null);
            T nextValue2 = headNext.takeValue();
            setHead(headNext);
            return nextValue2;
        } else {
            // Null only when head and tail are the same node, meaning nothing lies past the head.
            return null;
        }
    }

    static final class Node<E> extends AtomicReference<Node<E>> {
        private E value;

        Node() {
        }

        Node(E value) {
            setValue(value);
        }

        public E takeValue() {
            E value = getValue();
            setValue(null);
            return value;
        }

        public E getValue() {
            return this.value;
        }

        public Node<E> getNext() {
            return (Node) get();
        }

        public void setNext(Node<E> node) {
            lazySet(node);
        }

        public void setValue(E value) {
            this.value = value;
        }
    }
}

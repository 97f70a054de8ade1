package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * An item collection backed by a list, such as a new set of items for an adapter. It holds no
 * resource, so close() only marks it closed.
 */
public class Event<T> implements ItemList4<T> {
    private final List<T> items;
    private boolean closed;

    public Event(Iterable<? extends T> items) {
        final List<T> copy = new ArrayList<>();
        for (T item : items) {
            copy.add(item);
        }
        this.items = Collections.unmodifiableList(copy);
    }

    @Override
    public int getSize() {
        return items.size();
    }

    @Override
    public T get(int position) {
        return items.get(position);
    }

    @Override
    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        closed = true;
    }

    @Override
    public Iterator<T> iterator() {
        return items.iterator();
    }

    /** Collects items, in order, into a new Event. */
    public static class Builder<T> {
        private final List<T> items = new ArrayList<>();

        public Builder<T> add(T item) {
            items.add(item);
            return this;
        }

        public Builder<T> addAll(Iterable<? extends T> more) {
            for (T item : more) {
                items.add(item);
            }
            return this;
        }

        public Event<T> build() {
            return new Event<>(items);
        }
    }
}

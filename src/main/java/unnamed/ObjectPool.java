package unnamed;

/**
 * A pool of at most maxPoolSize released instances; acquire gives the last one released, or null when empty.
 */
public class ObjectPool<T> {
    private final Object[] items;
    private int size;

    public ObjectPool(int maxPoolSize) {
        if (maxPoolSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        this.items = new Object[maxPoolSize];
    }

    @SuppressWarnings("unchecked")
    public T acquire() {
        if (size == 0) {
            return null;
        }
        T item = (T) items[--size];
        items[size] = null;
        return item;
    }

    /** @return false when the pool is full, so the instance isn't kept */
    public boolean release(T instance) {
        for (int i = 0; i < size; i++) {
            if (items[i] == instance) {
                throw new IllegalStateException("Already in the pool!");
            }
        }
        if (size == items.length) {
            return false;
        }
        items[size++] = instance;
        return true;
    }

    public int size() {
        return size;
    }
}

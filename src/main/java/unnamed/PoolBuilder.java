package unnamed;

/**
 * Builds the buffer of a {@link PrefetchPool}: a synchronized pool of the given capacity that makes a new item
 * through the factory when it is empty.
 */
public final class PoolBuilder<T> {
    private final int capacity;
    private final PoolItemFactory<T> factory;

    public PoolBuilder(int capacity, PoolItemFactory<T> factory) {
        this.capacity = capacity;
        this.factory = factory;
    }

    public ObjectPool<T> build() {
        return new SynchronizedPool<T>(capacity) {
            @Override
            public T acquire() {
                T item = super.acquire();
                return item != null ? item : factory.create();
            }
        };
    }
}

package unnamed;

/**
 * A builder that creates {@link PooledObject} instances.
 */
public final class CountedPool extends ObjectPool.Builder<Object, CountedPool> {

    public CountedPool(int maxSize) {
        super(maxSize);
    }

    @Override
    protected PooledObject create() {
        // Each call returns a new PooledObject; maxSize goes to ObjectPool.Builder.
        return new PooledObject();
    }
}

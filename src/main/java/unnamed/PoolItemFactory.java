package unnamed;

/**
 * Makes a new item for a pool.
 */
public interface PoolItemFactory<T> {
    T create();
}

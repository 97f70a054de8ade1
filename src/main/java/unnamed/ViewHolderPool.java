package unnamed;

/**
 * A pool of ready items, such as inflated rows, that are taken and given back.
 */
public interface ViewHolderPool<T> {
    boolean release(T item);

    T acquire();

    int size();
}

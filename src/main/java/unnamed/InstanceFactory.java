package unnamed;

/**
 * A generated *_Factory of the object graph: get() builds the instance from its providers.
 */
public interface InstanceFactory<T> {
    T get();
}

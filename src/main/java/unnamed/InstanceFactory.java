package unnamed;

/**
 * A generated *_Factory of the object graph: get() builds the instance from its providers. It is
 * Dagger's factory (qag) under the name that these factories implement.
 */
public interface InstanceFactory<T> extends qag<T> {
    @Override
    T get();
}

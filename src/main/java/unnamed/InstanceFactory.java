package unnamed;

import dagger.internal.Factory;

/**
 * A generated *_Factory of the object graph: get() builds the instance from its providers. It is
 * Dagger's factory (dagger.internal.Factory) under the name that these factories implement.
 */
public interface InstanceFactory<T> extends Factory<T> {
    @Override
    T get();
}

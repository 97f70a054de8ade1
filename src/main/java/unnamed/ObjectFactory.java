package unnamed;

/**
 * A generated provider factory of the object graph; the same contract as {@link InstanceFactory}.
 */
public interface ObjectFactory<T> extends InstanceFactory<T> {
}

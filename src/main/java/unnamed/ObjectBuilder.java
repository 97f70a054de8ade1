package unnamed;

/**
 * The validating base builder under the name that most model builders extend; it is
 * {@link Builder}.
 */
public abstract class ObjectBuilder<T> extends Builder<T> {
}

/*
 * Stateless singleton function that wraps each Upstream in an UpstreamWrapper; getInstance reuses
 * the one instance for any element type through an unchecked cast.
 */
package unnamed;

public enum WrapperMapper implements ThrowingFunction<Upstream<Object>, Downstream<Object>> {
    INSTANCE;

    public static <T> ThrowingFunction<Upstream<T>, Downstream<T>> getInstance() {
        return (ThrowingFunction<Upstream<T>, Downstream<T>>) (ThrowingFunction) INSTANCE;
    }

    @Override
    public Downstream<Object> apply(Upstream<Object> upstream) throws Exception {
        return new UpstreamWrapper<>(upstream);
    }
}

package unnamed;

/**
 * Provides objects built by the builder from {@link #createBuilder()}.
 * @param <T> The object type to provide.
 */
public abstract class AbstractBuilderProvider<T> extends NotificationUserModelBase<T> {
    /**
     * @return A builder for T object.
     */
    public abstract Builder<T> createBuilder();

    /**
     * @return An instance of the T object built by the builder.
     */
    public T get() {
        // Calls createBuilder() on every get(), so nothing is cached between calls.
        return createBuilder().buildOrNull();
    }

    /** The model that the JSON model turns into: the one that {@link #get()} builds. */
    @Override
    public T createModel() {
        return get();
    }
}

package unnamed;

/**
 * Base builder that validates its configuration before building.
 *
 * @param <T> The type of object this builder is building instances for.
 */
public abstract class Builder<T> {
    /**
     * Builds the described object, throwing an {@link IllegalStateException} if
     * {@link #buildOrNull()} returns null.
     *
     * @return An instance ready to be used.
     * @throws IllegalStateException if the builder cannot build a valid object for this instance.
     */
    public final T build() {
        // An invalid configuration is first reported by buildOrNull and then thrown here.
        T instance = buildOrNull();
        if (instance == null) {
            throw new IllegalStateException("build(): The builder configuration is invalid: " +
                    getClass().getName() + StringUtilsKt.lineSeparator() + DebugStrings.describe(this));
        }

        return instance;
    }

    /** {@link #build()} under the second name that callers use. */
    public T build2() {
        return build();
    }

    /**
     * @return Method implementers should return an instance ready to be used, or null if this cannot
     * be built.
     */
    protected abstract T createInstance();

    /**
     * Builds the described object. If the configuration is not valid, an exception is reported
     * and null is returned.
     *
     * @return A new instance or null if the builder configuration is invalid.
     */
    public final T buildOrNull() {
        // validate runs before the check, so a subclass may adjust state that isValid then
        // inspects.
        validate();
        if (isValid()) {
            // A valid configuration can still produce null from createInstance, and build then
            // throws.
            return createInstance();
        }

        ErrorReporter.report(new IllegalStateException("buildOrNull(): The builder configuration is invalid: "
                + getClass().getName() + StringUtilsKt.lineSeparator() + DebugStrings.describe(this)));
        return null;
    }


    /**
     * @return True if the builder is valid, false if {@link #build()} or {@link #buildOrNull()} will
     * fail.
     */
    public boolean isValidBase() {
        return true;
    }

    /**
     * Called by {@link #buildOrNull()} before the validity check.
     */
    protected void validate() {
        // No-op in default implementation.
    }

    /**
     * @return True if this builder is valid, false otherwise.
     */
    protected boolean isValid() {
        // The default is always true, so only subclass overrides can make building fail.
        return isValidBase();
    }
}

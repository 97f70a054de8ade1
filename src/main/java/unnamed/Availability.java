package unnamed;

/**
 * Has a single abstract method, so a lambda or method reference can implement it.
 */
public interface Availability {
    /**
     * @return true if the underlying feature is available
     */
    boolean isAvailable();

    /**
     * Default implementation; delegates to {@link AsyncFeatures}.
     */
    Availability DEFAULT = AsyncFeatures::isAsyncInflationEnabled;
}

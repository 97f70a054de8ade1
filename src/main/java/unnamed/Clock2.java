package unnamed;

/**
 * Source of the current time.
 *
 */
public interface Clock2 {
    /**
     * Returns the current time.
     */
    long now();
}

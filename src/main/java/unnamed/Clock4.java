package unnamed;

/**
 * Clock service interface.
 */
public interface Clock4 {
    /**
     * Implementations decide the unit and epoch of the returned value.
     */
    @Timed
    long now();
}

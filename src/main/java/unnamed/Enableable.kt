package unnamed

/**
 * Implemented by units that can report whether they are enabled.
 */
public interface Enableable {

    /**
     * Returns if this unit is enabled or not.
     */
    public fun isEnabled(): Boolean
}

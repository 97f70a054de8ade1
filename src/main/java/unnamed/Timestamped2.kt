package unnamed

/**
 * Used to identify an object by its timestamp value.
 */
abstract class Timestamped2 {
    /**
     * Unit and origin are left to each subclass.
     */
    abstract val timestamp: Long
}

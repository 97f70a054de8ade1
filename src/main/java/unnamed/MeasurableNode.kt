package unnamed

/**
 * Constraints arrive as one raw Long, not as an object.
 */
interface MeasurableNode : jkk {
    /**
     * Measures the layout with the given [constraints].
     */
    fun measure(constraints: Long): ocs
}

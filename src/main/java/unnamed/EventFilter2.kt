package unnamed

/**
 * Implementations decide for each event whether it passes. E is limited to Marker5 subtypes.
 */
interface EventFilter2<E : Marker5> {
    /**
     * Accepts or denies the provided [event].
     */
    fun accept(event: E): Boolean
}

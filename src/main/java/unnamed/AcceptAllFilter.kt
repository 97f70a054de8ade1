package unnamed

/**
 * [EventFilter2] that doesn't filter any [E]
 */
class AcceptAllFilter<E : Marker5> : EventFilter2<E> {
    /**
     * Every event passes, whatever it holds.
     */
    override fun accept(event: E): Boolean = true
}

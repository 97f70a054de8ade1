package unnamed

/**
 * EventSink that has a no-op for all operations.
 */
class NoOpEventSink : StateHolder3 {
    /**
     * Always reports no state; setState discards its event.
     */
    override fun getState(): LabeledItem2? = null

    override fun setState(event: LabeledItem2) = Unit
}

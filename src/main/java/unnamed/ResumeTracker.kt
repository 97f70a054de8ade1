/*
 * Admits one flow at a time: matchesFlow records that flow's current id, and createSteps hands the
 * id back to the flow for its steps, freeing the tracker.
 */
package unnamed

internal class ResumeTracker : FlowHandler<NamedFlow<*>>() {

    @JvmField
    var pendingId: Long = -1
    @JvmField
    var subscriber: Continuation<in Unit>? = null

    override fun matchesFlow(flow: NamedFlow<*>): Boolean {
        // -1 means free; while an id is held, every other flow is refused until createSteps resets
        // it.
        if (pendingId >= 0L) return false

        pendingId = flow.currentId()
        return true
    }

    override fun createSteps(flow: NamedFlow<*>): Array<Continuation<Unit>>? {
        if (DEBUG && !(pendingId >= 0L)) throw AssertionError()

        val id = pendingId
        pendingId = -1
        subscriber = null
        return flow.stepsFor(id)
    }
}

/*
 * A click event that holds its tags and its parent tag sets, and reports the event type "click".
 */
package unnamed

/**
 * Represents an Entity Click event.
 */
data class EntityClickEvent(
    private val metadata: Set<AbstractNsfItem>,
    private val parentMetadata: List<Set<AbstractNsfItem>>
) : LabeledItem2 {

    override val selectedTags: Set<AbstractNsfItem>
        get() = metadata

    override val tagSets: List<Set<AbstractNsfItem>>
        get() = parentMetadata

    override val eventType: String
        get() = "click"

    /**
     * Sampling, blocking and tracking options come from EventStateHelper and are recomputed from
     * this event on every read.
     */
    override val isSampled: Boolean
        get() = EventStateHelper.isSampled(this)

    override val isBlocked: Boolean
        get() = EventStateHelper.isBlocked(this)

    override val trackingOptions: SamplingRate
        get() = EventStateHelper.getTrackingOptions(this)
}

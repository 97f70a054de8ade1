/*
 * Holds a reaction id together with its timeline item and an optional timeline response.
 */
package unnamed

data class TriggerEventResponse(
    val reactionId: Long,
    val timelineEntityInfo: ItemContent,
    val timelineResponse: NullableOptional<TimelineResponse>
)

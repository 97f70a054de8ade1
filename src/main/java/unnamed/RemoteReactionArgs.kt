/*
 * Bundles the timeline, entity, reaction and ordering values that a remote timeline reaction
 * needs.
 */
package unnamed

data class RemoteReactionArgs(
    val timelineOwnerId: Long,
    val entityId: String,
    val timelineType: Int,
    val eventElementPrefix: EventNamespace,
    val remoteTimelineReaction: RemoteTimelineReaction,
    val timelineTag: String?,
    val sortIndex: Long
)

/*
 * Timeline entry that carries a community and, when asked for a builder, copies its common entry
 * fields into a CommunityItemBuilder.
 */
package unnamed

class CommunityTimelineItem(
    id: String,
    sortIndex: Long,
    scribeInfo: ClientEventInfo?,
    feedbackInfo: ContactSelection?,
    expiryTime: Long,
    isDispensable: Boolean,
    private val timelineCommunity: TimelineCommunity,
) : BaseTimelineEntry(id, sortIndex, scribeInfo, feedbackInfo, expiryTime, isDispensable),
    BaseTimelineEntry.BuilderFactory {
    /**
     * Feedback info becomes a timeline header through responseObjects only when present; a null
     * feedback info stays null on the builder.
     */
    override fun createBuilder(
        globalObjects: GlobalObjects,
        responseObjects: TimelineMetadataMap,
    ): Builder<*, *> = CommunityItemBuilder()
        .setTimelineCommunity(timelineCommunity)
        .setId(id)
        .setSortIndex(sortIndex)
        .setExpiryTime(expiryTime)
        .setDispensable(isDispensable)
        .setScribeInfo(scribeInfo)
        .setFeedbackInfo(feedbackInfo?.let { responseObjects.toTimelineHeader(it) })
}

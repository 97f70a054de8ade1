/*
 * Timeline entry whose toBuilder copies its base fields and the stored header into a fresh
 * HeaderItem builder.
 */
package unnamed

/** A timeline entry that builds a header item. */
class HeaderFeedItem(
    id: String,
    sortIndex: Long,
    scribeInfo: ClientEventInfo?,
    feedbackInfo: ContactSelection?,
    expiryTime: Long,
    isDispensable: Boolean,
    private val header: ThreadReaderHeader,
) : BaseTimelineEntry(id, sortIndex, scribeInfo, feedbackInfo, expiryTime, isDispensable), BaseTimelineEntry.BuilderFactory {

    override fun toBuilder(
        globalObjects: GlobalObjects,
        responseObjects: TimelineMetadataMap,
    ): TimelineItem.Builder<*, *> {
        // Feedback info is converted through responseObjects only when present, so null stays
        // null; globalObjects goes unused.
        return HeaderItem.Builder()
            .setHeader(header)
            .setId(id)
            .setSortIndex(sortIndex)
            .setDispensable(isDispensable)
            .setScribeInfo(scribeInfo)
            .setFeedbackInfo(feedbackInfo?.let { responseObjects.toTimelineHeader(it) })
    }
}

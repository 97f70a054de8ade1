/*
 * Turns a timeline entry that carries an article summary into a TimelineArticle builder. It copies
 * the shared entry fields and turns any feedback info into a header through the response metadata.
 */
package unnamed

class ArticleTimelineEntry(
    id: String,
    sortIndex: Long,
    scribeInfo: ItemMetadata?,
    feedbackInfo: ContactSelection?,
    expiryTime: Long,
    isDispensable: Boolean,
    private val articleSummary: ArticleSummary
) : BaseTimelineEntry(
    id,
    sortIndex,
    scribeInfo,
    feedbackInfo,
    expiryTime,
    isDispensable
), BaseTimelineEntry.BuilderFactory {

    override fun buildItem(
        globalObjects: ThreadContext,
        responseObjects: TimelineMetadataMap
    ): Entity.Builder<*, *> {
        // The header is set only when feedbackInfo is non-null; otherwise null is passed to the
        // builder.
        return TimelineArticle.Builder()
            .setTimelineArticleSummary(articleSummary)
            .setId(id)
            .setSortIndex(sortIndex)
            .setExpiryTime(expiryTime)
            .setDispensable(isDispensable)
            .setTimelineHeader(feedbackInfo?.let { responseObjects.toTimelineHeader(it) })
    }
}

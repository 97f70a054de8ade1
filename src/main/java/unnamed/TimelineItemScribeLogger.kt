/*
 * Sends timeline item interactions to TimelineItemScribeReporter. Each item event passes the item
 * id, an action name and a scribe item built from the item's topic and id. Show-more footer events
 * use a separate reporter method, with the scribe source (empty when null) and the mapped event
 * info.
 */
package unnamed

class TimelineItemScribeLogger(
    private val timelineItemScribeReporter: TimelineItemScribeReporter
) {

    fun logImpression(item: TimelineItem) {
        timelineItemScribeReporter.report(item.itemId, "impression", buildItemScribe(item))
    }

    fun logClick(item: TimelineItem) {
        timelineItemScribeReporter.report(item.itemId, "click", buildItemScribe(item))
    }

    fun logFollow(item: TimelineItem) {
        timelineItemScribeReporter.report(item.itemId, "follow", buildItemScribe(item))
    }

    fun logUnfollow(item: TimelineItem) {
        timelineItemScribeReporter.report(item.itemId, "unfollow", buildItemScribe(item))
    }

    fun logShowMoreFooter(scribeInfo: ClientEventInfo, action: String) {
        timelineItemScribeReporter.reportShowMoreFooter(
            scribeInfo.scribeSource ?: "",
            "show_more_footer",
            action,
            ScribeInfoMapper.map(scribeInfo)
        )
    }

    companion object {

        /**
         * A missing topic is logged as "unknown_topic". The type code is the same for every item.
         */
        private fun buildItemScribe(item: TimelineItem): ScribeItem {
            val topicName = item.topic?.name ?: "unknown_topic"
            return TimelineScribeItem.Builder()
                .setTopic(topicName)
                .setItemId(item.itemId)
                .setType(36)
                .build()
        }
    }
}

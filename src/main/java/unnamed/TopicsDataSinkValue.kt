/*
 * Pairs an interest topic with an optional timeline item, null by default.
 */
package unnamed

data class TopicsDataSinkValue(
    val interestTopic: InterestTopic,
    val timelineItem: TimelineItem6? = null
)

/*
 * Returns a copy of a grid item whose topic has its following flag inverted.
 */
package unnamed

object VerticalGridTopicToggler {
    fun toggleTopic(
        verticalGridTimelineItem: VerticalGridTimelineItem
    ): VerticalGridTimelineItem {
        val topic = verticalGridTimelineItem.topic
        // A null topic stays null.
        val toggledTopic =
            topic?.toBuilder()?.setFollowing(!topic.following)?.build() // toggle following state
        return verticalGridTimelineItem.toBuilder().setTopic(toggledTopic).build()
    }
}

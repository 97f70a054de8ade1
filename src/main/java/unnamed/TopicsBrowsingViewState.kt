/*
 * Holds the topic categories shown while browsing and whether they are still loading.
 */
package unnamed

data class TopicsBrowsingViewState
    (
    val topicCategories: List<RoomTopicCategoryItem>,
    val isLoading: Boolean,
) : EmptyMarker18 {

    override fun toString(): String =
        "RoomTopicsBrowsingViewState(topicCategories=$topicCategories, isLoading=$isLoading)"
}

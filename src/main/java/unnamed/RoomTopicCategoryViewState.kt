package unnamed

/**
 * View state for a room topic category and its sub-topics.
 */
data class RoomTopicCategoryViewState(
    val name: String,
    val icon: String,
    val subTopics: List<RoomTopicItem>,
    val showRecycler: Boolean
) : EmptyMarker18

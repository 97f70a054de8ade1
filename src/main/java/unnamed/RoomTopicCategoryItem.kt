/*
 * Holds one topic category with its expansion state and subtopic items.
 */
package unnamed

data class RoomTopicCategoryItem(
    val expanded: Boolean,
    val name: String,
    val icon: String,
    val topicId: String,
    val subTopics: List<RoomTopicItem>
)

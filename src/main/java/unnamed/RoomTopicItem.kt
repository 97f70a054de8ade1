/*
 * Holds one room topic's ids, name, and selected, enabled and compact flags.
 */
package unnamed

data class RoomTopicItem(
    val categoryId: String,
    val topicId: String,
    val topicName: String,
    val selected: Boolean,
    val enabled: Boolean,
    val isCompact: Boolean
)

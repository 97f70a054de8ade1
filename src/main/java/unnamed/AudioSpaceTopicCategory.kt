/*
 * Groups subtopics under one category id and icon; only the name may be null.
 */
package unnamed

data class AudioSpaceTopicCategory(
    val name: String?,
    val icon: String,
    val topicId: String,
    val subTopics: List<AudioSpaceTopic>,
)

package unnamed

/**
 * View state for the aggressive topic context treatment.
 *
 * @property isEnabled Whether the treatment is enabled.
 * @property topicName Name of the topic.
 * @property followButtonLabel Label of the follow button.
 * @property isFollowing Whether the topic is followed.
 * @property isNotInterested Whether the topic is marked as not interested.
 */
data class TopicContextAggressiveViewState(
    val isEnabled: Boolean = false,
    val topicName: String = "",
    val followButtonLabel: String = "",
    val isFollowing: Boolean = false,
    val isNotInterested: Boolean = false,
) : EmptyMarker18

/*
 * A sealed set of topic actions: opening a confirmation dialog, seven scribe events, and launching
 * a social proof timeline. Because the class is sealed, a when over it can be exhaustive.
 */
package unnamed

sealed class TopicAction {
    data class OpenConfirmationDialog(val topicName: String) : TopicAction()

    /**
     * Each Scribe variant carries the same pair, a nullable ItemMetadata and the topic name, and
     * differs only in its type.
     */
    data class ScribeImpression(
        val scribeInfo: ItemMetadata?,
        val topicName: String,
    ) : TopicAction()

    data class ScribeFollow(
        val scribeInfo: ItemMetadata?,
        val topicName: String,
    ) : TopicAction()

    data class ScribeUnfollow(
        val scribeInfo: ItemMetadata?,
        val topicName: String,
    ) : TopicAction()

    data class ScribeFacepileImpression(
        val scribeInfo: ItemMetadata?,
        val topicName: String,
    ) : TopicAction()

    data class ScribeFacepileClick(
        val scribeInfo: ItemMetadata?,
        val topicName: String,
    ) : TopicAction()

    data class ScribeNotInterested(
        val scribeInfo: ItemMetadata?,
        val topicName: String,
    ) : TopicAction()

    data class ScribeNotInterestedUndo(
        val scribeInfo: ItemMetadata?,
        val topicName: String,
    ) : TopicAction()

    /**
     * This is the only variant that carries an Endpoint rather than a topic name.
     */
    data class LaunchSocialProofTimeline(val endpoint: Endpoint) : TopicAction()
}

/*
 * By default, the topic timeline is enabled exactly when peek search is.
 */
package unnamed

interface TopicTimelineGate {
    fun isEnabled(topicTimelineFeatures: TopicLandingFlags): Boolean {
        return topicTimelineFeatures.isTopicsPeekSearchEnabled
    }
}

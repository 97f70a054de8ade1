/*
 * Pairs a topic id with a creator id for topic landing intents.
 */
package unnamed

data class TopicLandingIntentIds(val topicId: Long, override val creatorId: Long) : IdCreatorPair(topicId, creatorId)

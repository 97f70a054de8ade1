/*
 * Keeps topics in an LruMap keyed by topic id. Adding a topic whose id is already present replaces
 * the old entry, and both flag arguments go unused.
 */
package unnamed

internal class TopicsCache : BaseCache() {
    private val topicsById = LruMap<String, Topic>(EXPECTED_TOPIC_CACHE_SIZE)

    override fun addTopics(topics: Iterable<Topic>, flag: Boolean) {
        for (topic in topics) {
            topicsById[topic.id] = topic
        }
    }

    override fun removeTopic(descriptor: String, flag: Boolean) {
        topicsById.remove(descriptor)
    }

    fun getTopic(topicId: String) = topicsById[topicId]

    companion object {
        private const val EXPECTED_TOPIC_CACHE_SIZE = 10
    }
}

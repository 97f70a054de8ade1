/*
 * Wraps a topic list and, at construction, derives a copy with repeated restId entries removed,
 * keeping the first occurrence. Equality, hashing and the string form use only the original list.
 */
package unnamed

/**
 * Response holding recommended space topics.
 */
class RecommendedSpaceTopicsResponse(topics: List<AudioSpaceTopic>) {
    private val topics: List<AudioSpaceTopic>

    val distinctTopics: List<AudioSpaceTopic>

    init {
        this.topics = topics
        // Computed once here, so distinctTopics always reflects the list given to the constructor.
        this.distinctTopics = getDistinctTopics(topics)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RecommendedSpaceTopicsResponse) {
            return false
        }
        if (topics != other.topics) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return topics.hashCode()
    }

    override fun toString(): String {
        return "RecommendedSpaceTopicsResponse(topics=$topics)"
    }

    companion object {
        /**
         * Filter out results that have a duplicate restId, keeping the first one
         */
        private fun getDistinctTopics(topics: List<AudioSpaceTopic>): List<AudioSpaceTopic> {
            // HashSet.add returns false for an id already seen, so later repeats are skipped.
            // Example: restIds [a, b, a] give the topics for a and b, in that order.
            val duplicates: MutableSet<String?> = HashSet()
            val distinctTopics = ArrayList<AudioSpaceTopic>()

            for (topic: AudioSpaceTopic in topics) {
                val topicRestId: String = topic.restId
                if (duplicates.add(topicRestId)) {
                    distinctTopics.add(topic)
                }
            }
            return distinctTopics
        }
    }
}

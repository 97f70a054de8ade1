package unnamed

/** A cache of topics (`TopicsCache`): topics are added, and removed by id. */
abstract class BaseCache {
    abstract fun addTopics(topics: Iterable<Topic>, flag: Boolean)
    abstract fun removeTopic(descriptor: String, flag: Boolean)
}

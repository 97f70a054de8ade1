/*
 * Stores interest topics in the "topics" table, keyed by their id hash. It answers whether given
 * topics are present by running a TopicQuery with this store's configuration.
 */
package unnamed

/**
 * A data store for interest topics.
 */
class TopicStore(schema: SchemaSession, notifier: UriNotifier?, metricsManager: MetricsRegistry) : TopicStoreBase<InterestTopic>(schema, metricsManager, "topics", InterestTopic::class.java) {
    private val storeConfiguration: TopicStoreBase.StoreConfiguration

    init {
        // The notifier may be null; it is applied to the shared builder when each store is
        // constructed.
        storeConfiguration = STORE_CONFIGURATION.setNotifier(notifier).build()
    }

    fun containsTopics(topics: Collection<InterestTopic>): Boolean {
        return execute(TopicQuery(storeConfiguration, topics))
    }

    companion object {
        private val STORE_CONFIGURATION = TopicStoreBase.StoreConfiguration.Builder().setVersion(1).setIdColumn("topic_id_hash").setIdExtractor { topic: InterestTopic -> topic.idHash }
    }
}

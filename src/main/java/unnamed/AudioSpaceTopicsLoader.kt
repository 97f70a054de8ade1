/*
 * Reads stored recent-topic rows as a hydrated list of AudioSpaceTopicItem, ordered newest
 * timestamp first, and checks topic sets by passing each item through a ModelWriter.
 */
package unnamed

import com.twitter.database.schema.TwitterSchema
import com.twitter.rooms.model.AudioSpaceTopicItem

class AudioSpaceTopicsLoader(schema: TwitterSchema) {
    private val topicsSource = schema
        .getSource(RoomRecentTopics::class.java)
        .source<RoomRecentTopics.Getters>()
    private val modelWriter: ModelWriter = ModelWriter.getModelWriter(schema)

    fun loadTopics(): DataSource3<ConstantFunction, List<AudioSpaceTopicItem>> {
        val hydratedSource = topicsSource.hydratedList(
            hydratorFor(RoomRecentTopics.Getters::class.java, AudioSpaceTopicItem::class.java)!!)
        return hydratedSource.withConfigurator(BindingFactory{ orderByTimestampDesc(it) })
    }

    private fun orderByTimestampDesc(it: ConstantFunction) =
        ModelQuery.Builder().orderBy("timestamp DESC") as ModelQuery.Builder

    /**
     * Writes every topic before checking, because map is eager. The result is true only if no
     * write returns a negative value, and it is also true for an empty set.
     */
    fun allTopicIdsValid(topics: Set<AudioSpaceTopicItem>) =
        topics.map { modelWriter.write(it) }.all { it >= 0 }
}

/*
 * Presents interest topics as list items. The title, subtitle and icon each switch on whether the
 * topic is being followed. fetchTopic loads a topic by the item's key and attaches it to a rebuilt
 * copy of the item.
 */
package unnamed

import android.content.res.Resources

class TopicPresenter(
    private val resources: Resources,
    private val modelReader: ModelReader
) : ListItemPresenter<InterestTopic, KeyedItem2> {

    override fun getTitle(topic: InterestTopic): String {
        val id: Int =
            if (topic.isFollowing) CommonStrings.topicTitleFollowing else CommonStrings.topicTitle
        // The topic name fills the chosen string's format argument. getSubtitle builds its string
        // the same way.
        val string = resources.getString(id, topic.name)
        return string
    }

    override fun getTopicKind(topic: InterestTopic): IconType2 {
        return if (topic.isFollowing) IconType2.TOPIC_CLOSE else IconType2.TOPIC
    }

    override fun getSubtitle(topic: InterestTopic): String {
        val id: Int =
            if (topic.isFollowing) CommonStrings.topicSubtitleFollowing else CommonStrings.topicSubtitle
        val string = resources.getString(id, topic.name)
        return string
    }

    override fun KeyedItem2.fetchTopic(): TwoTuple<KeyedItem2, InterestTopic> {
        // Matches the topic_id column against the receiver's key. The returned pair holds the
        // rebuilt item, with the topic set as its owner, and the topic itself.
        val topic = modelReader.read(
            IconsTable::class.java,
            ModelQuery.ModelQueryBuilder()
                .whereValues(ContentValueBuilder.equalsArg("topic_id"), key)
                .build(),
            InterestTopic::class.java
        )
        return TwoTuple(
            toBuilder().setOwner(topic).build(),
            topic
        )
    }

}

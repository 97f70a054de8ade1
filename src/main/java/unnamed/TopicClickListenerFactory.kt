/*
 * Maps a topic item to a click listener. The listener first logs the click with the item's scribe
 * section, then opens that topic's timeline by its id.
 */
package unnamed

import android.view.View

class TopicClickListenerFactory(
    private val scribeHelper: ScribeHelper,
    private val topicTimelineLauncher: TopicUrlHandler
) : Mapper2<ItemConfig2, View.OnClickListener> {

    override fun apply(interestTopicItem: ItemConfig2): View.OnClickListener =
        View.OnClickListener { view ->
            val interestTopic = interestTopicItem.options
            scribeHelper.logClick(interestTopic, interestTopicItem.scribeSection())
            // The clicked view is not used; null and the default EventName are passed instead.
            topicTimelineLauncher.openTopic(interestTopicItem.options.id, null, EventName.defaultName())
        }
}

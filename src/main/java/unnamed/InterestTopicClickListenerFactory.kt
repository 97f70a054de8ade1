/*
 * Maps an interest-topic item to a click listener; each click first records a scribe event for
 * that topic with the item's details, then opens the topics management page.
 */
package unnamed

import android.view.View

class InterestTopicClickListenerFactory(
    private val scribeHelper: ScribeHelper,
    private val launcher: TopicsManagementNavigator
) : Mapper2<ItemConfig2, View.OnClickListener> {

    override fun apply(interestTopicItem: ItemConfig2) =
        View.OnClickListener { onInterestTopicClicked(interestTopicItem, it) }

    private fun onInterestTopicClicked(interestTopicItem: ItemConfig2, view: View) {
        val interestTopic = interestTopicItem.interestTopic

        scribeHelper.scribeInterestTopicClick(interestTopic, interestTopicItem.scribeDetails())
        launcher.openTopicsManagementPage()
    }
}

/*
 * Binds a topic pill so that tapping it runs a click listener the factory builds for the bound
 * item.
 */
package unnamed

import android.view.View

class TopicPillTitleBinder(
    viewHolder: TopicPillViewHolder2,
    decorator: TopicDecorator,
    private val topicPillTitlePivotClickListenerFactory: TopicClickListenerFactory
) : InterestTopicBinder(viewHolder, decorator) {
    override fun onBind(interestTopicItem: ItemConfig2) {
        val topicOnClickListener: View.OnClickListener =
            topicPillTitlePivotClickListenerFactory.createOnClickListener(interestTopicItem)

        with(viewHolder) {
            // Called on every bind before the pill listener is set, so button listeners from an
            // earlier bind do not carry over.
            clearButtonsClickListener()
            setPillClickListener(topicOnClickListener)
        }
    }
}

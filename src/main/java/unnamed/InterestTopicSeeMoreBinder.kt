/*
 * Binds a topic pill by building a click listener for the given item from the factory and
 * attaching it to the view holder.
 */
package unnamed

class InterestTopicSeeMoreBinder(
    viewHolder: TopicPillViewHolder2,
    decorator: TopicDecorator,
    private val seeMorePivotClickListenerFactory: InterestTopicClickListenerFactory
) : InterestTopicBinder(viewHolder, decorator) {

    override fun onBind(interestTopicItem: ItemConfig2) {
        val clickListener = seeMorePivotClickListenerFactory.create(interestTopicItem)
        viewHolder.setPillClickListener(clickListener)
    }
}

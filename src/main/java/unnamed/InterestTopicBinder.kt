package unnamed

/**
 * Class responsible to setup a [TopicPillViewHolder]
 * based on a [InterestTopicItem]
 * @param decorator responsible to decorate the [viewHolder]
 */
abstract class InterestTopicBinder(
    val viewHolder: TopicPillViewHolder,
    private val decorator: TopicDecorator
) {

    /**
     * Subclass onBind runs first, so the common binding below overwrites anything it set on the
     * same views.
     */
    fun bind(interestTopicItem: InterestTopicItem) {
        // handle by concrete classes
        onBind(interestTopicItem)

        // handle itself
        bindItem(interestTopicItem)
    }

    private fun bindItem(item: InterestTopicItem) {
        val data = TopicPillDataMapper.map(item)

        // The pill is enabled unless the state is NOT_INTERESTED.
        viewHolder.setEnabledAndSelected(
            data.topicPillState != TopicFollowState.NOT_INTERESTED,
            decorator.isSelected(data)
        )
        viewHolder.setTitle(data.title)
        viewHolder.hideAllControls()
        // The icon starts hidden and is shown only for a non-blank URL with the feature enabled.
        viewHolder.hideTopicIcon()
        val iconUrl = item.topicItem.iconUrl
        if (iconUrl != null && !iconUrl.isBlank() &&
            ContentFeatures.Instance.isTopicIconEnabled) {
            viewHolder.showTopicIcon(iconUrl)
        } else {
            viewHolder.hideTopicIcon()
        }

        // Resetting before onBound keeps decorator state from an earlier bind from carrying over.
        decorator.reset()
        decorator.onBound(data)
    }

    abstract fun onBind(interestTopicItem: InterestTopicItem)
}

/*
 * Builds accessibility actions for a topical event summary: open the topic, follow or unfollow it,
 * and show an overflow menu. createActions adds each action only when the data it needs is
 * present, so an item gets zero to three actions. Each action pairs a localized label with a
 * binder lambda. Depending on the action, the lambda logs the click and opens the topic timeline,
 * asks the interest manager to flip the follow state, or tags the view and passes it to the caret
 * click handler.
 */
package unnamed

import android.view.View

class TopicMenuActions(
    private val resourceProvider: ResourceProvider,
    private val topicTimelineLauncher: TopicUrlHandler,
    private val topicsRepository: TopicInterestManager,
    private val caretOnClickHandler: CaretClickHandler,
    private val topicScribeHelper: TopicScribeHelper
) : ItemBinderList<TopicalEventSummaryAccessibilityData> {
    private fun createOverflowMenuAction(items: List<NavigationItem.ItemDetails>) =
        ItemRenderer<TopicalEventSummaryAccessibilityData>(
            resourceProvider.resources.getString(IntersectionsStrings.overflow_actions),
            AccessibilityAction.ItemBinder<TopicalEventSummaryAccessibilityData> {
                // Uses the overflow items captured when the action was built, not values read from
                // data at click time.
                binderContext, data ->
                this.onOverflowMenuClick(items, data, binderContext)
            }
        )

    private fun onOverflowMenuClick(
        items: List<NavigationItem.ItemDetails>,
        it: TopicalEventSummaryAccessibilityData,
        binderContext: View
    ) {
        // Both tags are set on the view before the caret handler gets it, so they are in place
        // when it runs.
        binderContext.setTag(TimelineItemIds.timeline_item_tag, it.eventSummaryItem)
        binderContext.setTag(FeedbackIds.feedback_actions_tag, items)
        caretOnClickHandler.onClick(binderContext)
    }

    private fun createTopicFollowAction(data: TopicalEventSummaryAccessibilityData): ItemRenderer<TopicalEventSummaryAccessibilityData>? {
        val conversationKey = data.secondaryLabel
        val isFollowing = data.isFollowingTopic

        // Returning null drops this action from createActions when the follow state or the key is
        // unknown.
        if (isFollowing == null || conversationKey == null) return null

        // The label names the opposite of the current state, for example following shows unfollow.
        val actionResId = if (isFollowing) {
            CommonStrings.unfollow_topic
        } else {
            CommonStrings.follow_topic
        }

        return ItemRenderer(
            resourceProvider.resources.getString(actionResId, conversationKey.senderId),
            AccessibilityAction.ItemBinder<TopicalEventSummaryAccessibilityData> {
                view, unusedData -> onTopicFollowClick(conversationKey, data, view, unusedData)
            }
        )
    }

    private fun onTopicFollowClick(
        conversationKey: ConversationKey,
        data: TopicalEventSummaryAccessibilityData,
        view: View,
        unusedData: TopicalEventSummaryAccessibilityData
    ) {
        // Sends the negation of the follow state captured when the action was built. The non-null
        // assertion relies on the null check in createTopicFollowAction. The binder's own data
        // argument is ignored, and both callbacks passed to G discard the outcome.
        topicsRepository.updateTopicState(
            conversationKey.conversationId,
            !data.isFollowingTopic!!
        ).G(
            { noOp() },
            { onTopicFollowError(it) }
        )
    }

    private fun onTopicFollowError(throwable: Throwable) {
        // errors are ignored
    }

    private fun noOp() {
        // nothing to do on completion
    }

    private fun createViewTopicAction(conversationKey: ConversationKey) = ItemRenderer(
        resourceProvider.resources.getString(
            TopicStrings.view_topic_option,
            conversationKey.senderId
        ),
        AccessibilityAction.ItemBinder<TopicalEventSummaryAccessibilityData> {
            binderContext, data -> onViewTopicClick(conversationKey, binderContext, data)
        }
    )

    private fun onViewTopicClick(
        conversationKey: ConversationKey,
        binderContext: View,
        data: TopicalEventSummaryAccessibilityData
    ) {
        // Logs the click before opening the topic; both calls derive their scribe data from the
        // same socialProofScribeInfo.
        topicScribeHelper.logTopicClick(
            data.socialProofScribeInfo,
            conversationKey.senderId
        )
        topicTimelineLauncher.openTopic(
            conversationKey.conversationId,
            conversationKey.senderId,
            topicScribeHelper.getScribeAssociation(data.socialProofScribeInfo)
        )
    }

    /**
     * Order is view, follow, overflow. A null secondaryLabel drops both the view and the follow
     * action, leaving at most the overflow action.
     */
    override fun createActions(data: TopicalEventSummaryAccessibilityData): List<AccessibilityAction<TopicalEventSummaryAccessibilityData>> = listOfNotNull(
        data.secondaryLabel?.let { createViewTopicAction(it) },
        createTopicFollowAction(data),
        data.feedbackActionPrompts?.let { createOverflowMenuAction(it) }
    )
}

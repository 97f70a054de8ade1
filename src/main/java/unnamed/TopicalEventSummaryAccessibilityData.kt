/*
 * Bundles an event summary item with scribe info and follow state. It exposes the item's feedback
 * prompts, score event and conversation key.
 */
package unnamed

data class TopicalEventSummaryAccessibilityData constructor(
    val eventSummaryItem: EventSummaryItem,
    val socialProofScribeInfo: ClientEventInfo,
    val isFollowingTopic: Boolean? = null,
) {
    fun getFeedbackActionPrompts(): List<FeedbackPrompt.ItemDetails>? {
        // Returns null rather than an empty list when entity info is absent or has no prompts.
        return when {
            eventSummaryItem.hasEntityInfo() && eventSummaryItem.entityInfo.feedbackActionPrompts.isNotEmpty() ->
                eventSummaryItem.entityInfo.feedbackActionPrompts
            else -> null
        }
    }

    fun getScoreEvent() = eventSummaryItem.metadata.scoreEvent

    fun getConversationKey() = eventSummaryItem.metadata.conversationKey
}

/*
 * Lists the user actions a message list can emit, as ActionType values, some carrying the clicked
 * conversation or message item and some carrying a bucket type.
 */
package unnamed

sealed class MessageListEvent : ActionType {
    data class ConversationClicked(
        val item: ConversationModels.ConversationItem
    ) : MessageListEvent()
    data class UserAvatarClicked(
        val item: ConversationModels.ConversationItem.UserAvatarItem
    ) : MessageListEvent()
    data class GroupAvatarClicked(
        val item: ConversationModels.ConversationItem.GroupAvatarItem
    ) : MessageListEvent()
    data class MessageClicked(
        val item: ConversationModels.MessageItem
    ) : MessageListEvent()
    object LoadMore : MessageListEvent()
    object Refresh : MessageListEvent()
    object Compose : MessageListEvent()
    /**
     * The bucket type tells which section's end was reached.
     */
    data class ScrolledToEndOfContent(val type: BucketType) : MessageListEvent()
    object Back : MessageListEvent()
    /**
     * The bucket type identifies which section header's more control was clicked.
     */
    data class HeaderMoreClicked(val type: BucketType) : MessageListEvent()
}

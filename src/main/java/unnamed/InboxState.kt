package unnamed

// Represents the current view state of the inbox.
sealed class InboxState : ViewState {
    /**
     * Loading carries no data; Content defaults to an empty, non-refreshing list.
     */
    object Loading : InboxState()
    // Represents the contents of the inbox -- the list of conversationItems and a boolean that tracks
    // if the inbox is refreshing or not.
    data class Content(
        val inboxItems: List<Inbox.ConversationItem> = emptyList(),
        val isRefreshing: Boolean = false
    ) : InboxState()
}

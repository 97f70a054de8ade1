package unnamed

/**
 * Conversation list entry with an unread count alongside the message request counts.
 */
data class MessageRequests(
    val unreadCount: Int,
    val messageRequestCounts: MessageRequestCounts
) : ConversationItem

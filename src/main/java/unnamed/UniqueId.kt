/*
 * Maps each conversation list item to a Long id: conversations combine their pair's parts via
 * SafeUtils3.combineHash, and every other case uses its own hashCode.
 */
package unnamed

fun ConversationItem.uniqueId() = when (this) {
    is ConversationItem.Conversation -> SafeUtils3.combineHash(conversation.first, conversation.second)
    ConversationItem.Placeholder.Header,
    ConversationItem.Placeholder.Footer,
    ConversationItem.Placeholder.Spacer,
    is ConversationItem.Separator,
    is MessageRequests,
    is ConversationItem.Placeholder.Loading,
    is ConversationItem.Placeholder.Empty,
    -> hashCode()
}.toLong()

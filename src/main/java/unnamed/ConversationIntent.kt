/*
 * Covers two ways into a conversation: starting a new one for a set of users, or opening one by
 * id.
 */
package unnamed

sealed class ConversationIntent {
    data class StartConversation(val userIds: Set<Long>, val args: ConversationArgs) : ConversationIntent()
    data class OpenConversation(
        val conversationId: String,
        val userIds: Set<Long>,
        val args: ConversationArgs
    ) : ConversationIntent()
}

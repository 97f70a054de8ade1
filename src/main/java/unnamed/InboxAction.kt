/*
 * Closed set of inbox intents: open a conversation or a message snapshot in it, show group
 * participants, open a profile, dismiss or cancel.
 */
package unnamed

sealed class InboxAction {
    data class OpenConversation(val conversationId: String) : InboxAction()
    data class OpenConversationSnapshot(
            val conversationId: String,
            val messageId: Long
    ) : InboxAction()
    data class ShowGroupParticipants(val inboxItem: InboxItem2) : InboxAction()
    object Dismiss : InboxAction()
    data class OpenUserProfile(val user: TwitterUser) : InboxAction()
    object Cancel : InboxAction()
}

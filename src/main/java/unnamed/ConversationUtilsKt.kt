/*
 * Extension helpers on InboxItem2 that find the other member of a two-person conversation and test
 * whether its type is local.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

fun InboxItem2.getOtherParticipant(owner: UserIdentifier): TwitterUser? {
    // Group chats and any participant count other than two give null; otherwise whichever entry
    // differs from the owner is chosen, falling back to the second.
    return if (isGroup || participants.size != 2) {
        null
    } else {
        if (participants[0].userId != owner.id) {
            participants[0].profileDescription
        } else {
            participants[1].profileDescription
        }
    }
}

/**
 * Checks if the conversation is local
 */
fun InboxItem2.isLocalConversation(): Boolean {
    return ConversationTypes.isLocal(conversationType)
}

fun InboxItem2.isNotLocalConversation(): Boolean {
    return !isLocalConversation()
}

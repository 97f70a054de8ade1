/*
 * Maps an inbox item to a group row or a person row, and joins a list of users' names into one
 * comma-separated string.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

fun InboxItem2.toConversationItem(
    currentUser: UserIdentifier,
    scribePosition: Int
): InboxRow.InboxItemRow =
    if (isGroup) {
        InboxRow.InboxItemRow.InboxGroupRow(this, scribePosition)
    } else {
        // Uses the first user when no other participant is found, so a person item needs at least
        // one user.
        val otherUser = getOtherParticipant(currentUser) ?: users[0]
        InboxRow.InboxItemRow.InboxPersonRow(this, otherUser, scribePosition)
    }

fun List<TwitterUser>.joinUserNames() =
    this.asSequence().map { user -> TwitterUser.nameOrFallback(user.name, user.username) }.joinToString()

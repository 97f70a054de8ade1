/*
 * Keeps an in-memory set of the message ids marked seen, which every check consults. A message
 * counts as highlighted or as pending notification only while it is unseen. isEntryPending also
 * requires the entry to be undeleted and unread, and casts it to a message entry. Calling markSeen
 * ends all of these states for that id.
 */
package unnamed

/**
 * Tracks which conversation messages have already been seen.
 */
public class MessageSeenTracker {

    private val seenMessageIds: MutableSet<Long> = LinkedHashSet()

    public fun isHighlighted(message: DMMessageEntry<*>): Boolean {
        var isHighlighted = false
        val content = message.content
        // Content of any type other than SyncedTweet or ConversationEvent is never highlighted.
        if (!hasSeen(message)) {
            if (content is SyncedTweet) {
                isHighlighted = content.userRef.highlighted
            } else if (content is ConversationEvent) {
                isHighlighted = content.isHighlighted()
            }
        }
        return isHighlighted
    }

    public fun isPendingNotification(message: DMMessageEntry<*>): Boolean {
        return message.requiresNotification() && !hasSeen(message)
    }

    public fun hasSeen(message: DMMessageEntry<*>): Boolean {
        return seenMessageIds.contains(message.id)
    }

    public fun isEntryPending(entry: SerializableItem<*>): Boolean {
        return !entry.isDeleted && TypeCasts.cast<DMMessageEntry<*>>(entry).isUnread() && !seenMessageIds.contains(entry.id)
    }

    public fun markSeen(message: DMMessageEntry<*>) {
        seenMessageIds.add(message.id)
    }
}

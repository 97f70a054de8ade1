/*
 * Builds the items shown for a conversation thread and orders them by a fixed priority. compareTo
 * compares only priority, so sorting yields the author, the participant count, the topics, the
 * sharing speaker's name and then TrailingItem last. fromThread adds items in that same order,
 * skips any whose source data is missing and never adds TrailingItem.
 */
package unnamed

import java.util.Date
import java.util.concurrent.TimeUnit

sealed class ConversationItem(private val priority: Int) : Comparable<ConversationItem> {

    class AuthorItem(
        val username: String, val role: AudioSpaceSocialProof.Role, private val start: Date? // Can be null
    ) : ConversationItem(priority = 1) {
        companion object
        val isRecent: Boolean
            // True if the start date lies at most 5 minutes in the past
            get() = start?.run {
                TimeUnit.MILLISECONDS.toSeconds(
                    Date(Clock3.currentTimeMillis()).time - start.time
                ) <= TimeUnit.MINUTES.toSeconds(
                    5
                )
            } ?: false
    }

    class ReplyCountItem(val numTweets: Int) : ConversationItem(priority = 2) {
        companion object
    }

    class TopicsItem(val topics: List<Topic>) : ConversationItem(priority = 3)

    class AuthorNameItem(val authorName: String) : ConversationItem(priority = 5)

    object TrailingItem : ConversationItem(priority = Int.MAX_VALUE)

    override fun compareTo(other: ConversationItem): Int {
        return priority.compareTo(other.priority)
    }

    companion object {
        // Returns an empty list if the thread yields no items
        fun fromThread(
            thread: SpacebarFleetThread
        ): List<ConversationItem> = mutableListOf<ConversationItem>().apply {
            // Uses only the last social proof entry, and adds nothing if that entry's username is
            // null.
            thread.socialProof.lastOrNull()?.let { proof ->
                proof.user.username?.let { author ->
                    add(
                        AuthorItem(
                            username = author,
                            role = proof.role,
                            start = thread.startDateOf
                        )
                    )
                }
            }

            // Holds the participant count: 4 participants add no item, and 5 add
            // ReplyCountItem(5).
            thread.audioSpace.participantCount()?.toInt()?.let { count ->
                if (count >= 5) add(ReplyCountItem(count))
            }

            val topics = thread.audioSpace.topics()
            if (topics.isNotEmpty()) add(TopicsItem(topics))

            thread.speakersWhoSharedTweet.lastOrNull()?.username?.let { author ->
                add(
                    AuthorNameItem(
                        authorName = author
                    )
                )
            }
        }

    }
}

/*
 * Picks localized share text from resources for tweets, moments, events and spaces. getShareText
 * dispatches on the ShareContent subtype to a builder; each builder asks pickOtherUser for the
 * other participant of a one-to-one inbox and uses the plain subject string when there is none or
 * the with_entities string otherwise, passing that user's name as the format argument.
 * getSeparateShareText ignores the inbox and returns one fixed string per content type. Neither
 * when has an else branch, so any new ShareContent subtype needs a branch in both.
 */
package unnamed

import android.content.res.Resources
import com.twitter.util.user.UserIdentifier

/**
 * Responsible for resolving static share texts.
 */
class ShareTextResolver(private val resources: Resources) {

    /**
     * Returns the share text for an inbox item of reference.
     */
    fun getShareText(inboxItem: InboxItem, shareContent: ShareContent, owner: UserIdentifier): String {
        return when (shareContent) {
            is ShareContent.Tweet -> buildTweetShareText(inboxItem, owner)
            is ShareContent.Moment -> buildMomentShareText(inboxItem, owner)
            is ShareContent.Event -> buildEventShareText(inboxItem, owner)
            is ShareContent.Space -> buildSpaceShareText(inboxItem, owner)
        }
    }

    /**
     * Returns the share text for a [ShareContent] to be used on its own.
     */
    fun getSeparateShareText(shareContent: ShareContent): String {
        return when (shareContent) {
            is ShareContent.Tweet -> resources.getString(R.string.dm_shared_tweet_separately)
            is ShareContent.Moment -> resources.getString(R.string.dm_shared_moment_separately)
            is ShareContent.Event -> resources.getString(R.string.dm_shared_event_separately)
            is ShareContent.Space -> resources.getString(R.string.dm_shared_scheduled_space_separately)
        }
    }

    fun buildTweetShareText(inboxItem: InboxItem, owner: UserIdentifier): String {
        val otherUser = pickOtherUser(inboxItem, owner)
        val stringRes = if (otherUser == null) {
            R.string.juno_share_dm_tweet_subject
        } else {
            R.string.juno_share_dm_tweet_subject_with_entities
        }
        // For a group inbox the argument is null and the plain subject string is chosen; otherwise
        // the other user's name fills the with_entities string.
        return resources.getString(stringRes, otherUser?.name)
    }

    private fun buildMomentShareText(inboxItem: InboxItem, owner: UserIdentifier): String {
        val otherUser = pickOtherUser(inboxItem, owner)
        val stringRes = if (otherUser == null) {
            R.string.juno_share_dm_moment_subject
        } else {
            R.string.juno_share_dm_moment_subject_with_entities
        }
        return resources.getString(stringRes, otherUser?.name)
    }

    private fun buildEventShareText(inboxItem: InboxItem, owner: UserIdentifier): String {
        val otherUser = pickOtherUser(inboxItem, owner)
        val stringRes = if (otherUser == null) {
            R.string.juno_share_dm_event_subject
        } else {
            R.string.juno_share_dm_event_subject_with_entities
        }
        return resources.getString(stringRes, otherUser?.name)
    }

    private fun buildSpaceShareText(inboxItem: InboxItem, owner: UserIdentifier): String {
        val otherUser = pickOtherUser(inboxItem, owner)
        val stringRes = if (otherUser == null) {
            R.string.juno_share_dm_space_subject
        } else {
            R.string.juno_share_dm_space_subject_with_entities
        }
        return resources.getString(stringRes, otherUser?.name)
    }

    companion object {
        /**
         * A group always yields null whatever its size. A one-user list returns that user even
         * when it is the owner, and a list of two or more returns the first user whose userId
         * differs from owner.id. A non-group list that is empty, or that holds only the owner more
         * than once, reaches first with no match and throws NoSuchElementException.
         */
        private fun pickOtherUser(inboxItem: InboxItem, owner: UserIdentifier): User? {
            val allUsers = inboxItem.users
            return when {
                inboxItem.isGroup -> null
                allUsers.size == 1 -> allUsers[0]
                else -> allUsers.first { it.userId != owner.id }
            }
        }
    }
}

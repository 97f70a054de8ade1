/*
 * Builds the arguments for a users list view of the given recipients, tied to the owner and the
 * replied-to tweet, with a checkable selection that receives the excluded users and a value
 * computed from the replied-to user id.
 */
package unnamed

import com.twitter.users.UsersContentViewArgs

public object RecipientsViewArgsFactory {

    public fun buildViewArgs(
        totalRecipients: LongArray,
        excludedUsers: List<Long>?,
        inReplyToTweetId: Long,
        inReplyToUserId: Long,
        ownerId: Long,
    ): UsersContentViewArgs = UsersContentViewArgs.Builder()
            .setOwnerId(ownerId)
            .setUserIds(totalRecipients.y0())
            .setUserType(42)
            .setTweetId(inReplyToTweetId)
            .setStopOnEmpty(true)
            .setSelection(UserListSelection.Checkable(
                true,
                excludedUsers,
                pvj.k(inReplyToUserId)
            ))
            .build()
}

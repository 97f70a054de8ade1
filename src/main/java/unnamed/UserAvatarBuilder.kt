/*
 * Builds notification info with the displayed user as sender and the session's account as
 * recipient, or returns null when the session has no name.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

object UserAvatarBuilder {
    fun buildParticipants(
        displayedUserAvatarUrl: String?,
        displayedUserName: String,
        displayedUserId: Long,
        currentUserInfo: Session
    ): NotificationInfo? {

        val accountName = currentUserInfo.sessionName
        return accountName?.let {
            // The recipient uses the session user's id and the session name as its screen name.
            val recipient = NotificationUser.Builder()
                .setId(currentUserInfo.userIdentifier.id)
                .setScreenName(accountName)
                .build()

            // The sender's avatar URL may be null and is passed to the builder as is.
            val sender = NotificationUser.Builder()
                .setId(displayedUserId)
                .setAvatarUrl(displayedUserAvatarUrl)
                .setScreenName(displayedUserName)
                .build()

            NotificationInfo.Builder()
                .setUsers(
                    NotificationUsers.Builder()
                        .setSender(sender)
                        .setRecipientChecked(recipient)
                        .build()
                )
                .setUserIdentifier(currentUserInfo.userIdentifier)
                .build()
        }
    }
}

/*
 * Event carrying the chosen trusted-friends user, with its identifier copied out at construction.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

data class AddRemoveButtonClicked(
    val trustedFriendsUser: TrustedFriendsUser
) : EmptyMarker7 {
    val userIdentifier: UserIdentifier = trustedFriendsUser.twitterUser.userIdentifier
}

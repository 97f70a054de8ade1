/*
 * A friendship descriptor keyed by fetch type and target session owner; equality compares both.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

data class IncomingFriendshipsDescriptor(override val fetchType: Int,
                                         val targetSessionOwner: UserIdentifier)
    : FriendshipDescriptor()

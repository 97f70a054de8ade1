/*
 * Serializable dialog arguments holding a user identifier, which defaults to the current user when
 * not supplied.
 */
package com.twitter.trustedfriends

import com.twitter.util.user.UserIdentifier
import kotlinx.serialization.Serializable
import unnamed.TaggedDialog

@Serializable
data class TrustedFriendsNewUserEducationOverlayArgs(
    val userIdentifier: UserIdentifier = UserIdentifier.getCurrent()
) : TaggedDialog

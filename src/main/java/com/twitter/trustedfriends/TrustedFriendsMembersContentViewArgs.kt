/*
 * Serializable args in which restId and startingTab default to 0, while isFirstTimeUser must
 * always be given.
 */
package com.twitter.trustedfriends

import kotlinx.serialization.Serializable
import unnamed.DmInboxContract

@Serializable
class TrustedFriendsMembersContentViewArgs(
    val restId: Long = 0L,
    val isFirstTimeUser: Boolean,
    val startingTab: Int = 0,
) : DmInboxContract

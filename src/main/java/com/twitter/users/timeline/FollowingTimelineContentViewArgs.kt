package com.twitter.users.timeline

import kotlinx.serialization.Serializable
import unnamed.NavigationArgs

/**
 * Opens the list of accounts that a user follows: the user's id and username.
 */
@Serializable
data class FollowingTimelineContentViewArgs(
    val followingUserId: Long,
    val followingUsername: String?
) : NavigationArgs

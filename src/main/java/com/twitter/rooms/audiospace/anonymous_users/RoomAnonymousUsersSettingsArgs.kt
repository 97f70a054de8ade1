package com.twitter.rooms.audiospace.anonymous_users

import kotlinx.serialization.Serializable
import unnamed.NavigationArgs

/**
 * The arguments of a Space's anonymous listeners settings: the Space and how many anonymous
 * listeners remain (`RoomAnonymousUsersSettingsViewState.fromArgs`).
 */
@Serializable
data class RoomAnonymousUsersSettingsArgs(
    val roomId: String?,
    val remainingUsersCount: Int
) : NavigationArgs

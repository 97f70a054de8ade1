package com.twitter.rooms.subsystem.api.args

import kotlinx.serialization.Serializable
import unnamed.NavigationArgs

/**
 * The arguments of a Space's share-clip screen: the Space, the clip's start and end, its speaker
 * and host, and the Space's title (`RoomShareClipViewState.fromArgs`).
 */
@Serializable
data class RoomShareClipArgs(
    val roomId: String,
    val startTimeMs: Long,
    val endTimeMs: Long,
    val speakerUserName: String?,
    val speakerAvatarUrL: String?,
    val hostUserName: String?,
    val hostUserId: Long?,
    val title: String?
) : NavigationArgs

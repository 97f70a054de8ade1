package com.twitter.rooms.audiospace.users

import com.twitter.rooms.model.helpers.RoomUserItem

/** The participants that a space's user list shows, and how many more it holds beyond them. */
data class AudioSpaceUserList(
    val participants: List<RoomUserItem> = emptyList(),
    val count: Int = 0
)

/*
 * Serializable navigation arguments holding a room id, an invite type, an optional invite cap and
 * a set of invitee items.
 */
package com.twitter.rooms.subsystem.api.args

import com.twitter.rooms.model.helpers.RoomUserItem
import kotlinx.serialization.Serializable
import unnamed.InviteType
import unnamed.NavigationArgs

@Serializable
class RoomDmInvitesArgs(
    val roomId: String,
    val inviteType: InviteType,
    val maxInvites: Int?,
    val inviteList: Set<RoomUserItem>
) : NavigationArgs

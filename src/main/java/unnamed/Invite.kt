/*
 * Holds an invite type, an optional invite cap, and a set of invited room users.
 */
package unnamed

import com.twitter.rooms.model.helpers.RoomUserItem

data class Invite(val inviteType: InviteType, val maxInvites: Int? = null, val inviteList: Set<RoomUserItem> = setOf())

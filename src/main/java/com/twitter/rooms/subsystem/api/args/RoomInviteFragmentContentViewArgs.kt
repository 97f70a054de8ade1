/*
 * Serializable argument holder pairing an invite type with an optional invite cap.
 */
package com.twitter.rooms.subsystem.api.args

import kotlinx.serialization.Serializable
import unnamed.DmInboxContract
import unnamed.InviteType

@Serializable
public data class RoomInviteFragmentContentViewArgs(
    public val inviteType: InviteType,
    public val maxInvites: Int? = null
) : DmInboxContract

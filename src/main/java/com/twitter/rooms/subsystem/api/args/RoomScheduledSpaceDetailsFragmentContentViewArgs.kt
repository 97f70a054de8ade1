/*
 * Wraps one RoomScheduledSpaceMode in a kotlinx-serializable data class that implements
 * DmInboxContract.
 */
package com.twitter.rooms.subsystem.api.args

import kotlinx.serialization.Serializable
import unnamed.DmInboxContract

@Serializable
data class RoomScheduledSpaceDetailsFragmentContentViewArgs(val mode: RoomScheduledSpaceMode) : DmInboxContract

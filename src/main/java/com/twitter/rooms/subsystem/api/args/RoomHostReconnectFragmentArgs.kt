/*
 * Serializable argument holder carrying a single room id, with no decoding helper.
 */
package com.twitter.rooms.subsystem.api.args

import kotlinx.serialization.Serializable
import unnamed.DmInboxContract

@Serializable
public data class RoomHostReconnectFragmentArgs(
    public val roomId: String
) : DmInboxContract

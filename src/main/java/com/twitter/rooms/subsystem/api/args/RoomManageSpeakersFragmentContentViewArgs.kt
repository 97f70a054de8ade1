/*
 * Serializable argument holder with a nullable tab filter that has no default, so callers must
 * pass it, even as null.
 */
package com.twitter.rooms.subsystem.api.args

import kotlinx.serialization.Serializable
import unnamed.DmInboxContract

@Serializable
public data class RoomManageSpeakersFragmentContentViewArgs(
    public val tabFilter: TabFilterType?
) : DmInboxContract

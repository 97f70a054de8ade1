/*
 * Serializable arguments that pair a community with one participant role, selecting a subset of
 * its members.
 */
package com.twitter.communities.subsystem.api.args

import kotlinx.serialization.Serializable
import unnamed.Community2
import unnamed.DelegatingSerializer5
import unnamed.DmInboxContract
import unnamed.ParticipantRole

@Serializable
data class CommunitiesMembersSliceContentViewArgs(
        @Serializable(with = DelegatingSerializer5::class)
        val community: Community2,
        val type: ParticipantRole
): DmInboxContract

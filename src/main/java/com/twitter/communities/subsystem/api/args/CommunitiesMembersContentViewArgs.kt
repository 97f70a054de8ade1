/*
 * Serializable arguments that name one community for a members view, plus a moderator-focus flag.
 */
package com.twitter.communities.subsystem.api.args

import kotlinx.serialization.Serializable
import unnamed.Community2
import unnamed.DelegatingSerializer5
import unnamed.DmInboxContract

@Serializable
data class CommunitiesMembersContentViewArgs(
        @Serializable(with = DelegatingSerializer5::class)
        val community: Community2,
        val focusOnModerators: Boolean = false
): DmInboxContract

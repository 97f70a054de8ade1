package com.twitter.communities.subsystem.api.args

import kotlinx.serialization.Serializable
import unnamed.DelegatingSerializer
import unnamed.DmInboxContract
import unnamed.TwitterCommunity

/**
 * The community is encoded through DelegatingSerializer rather than a generated serializer.
 */
@Serializable
data class CommunitySettingsContentViewArgs(
    @Serializable(DelegatingSerializer::class) val community: TwitterCommunity
) : DmInboxContract

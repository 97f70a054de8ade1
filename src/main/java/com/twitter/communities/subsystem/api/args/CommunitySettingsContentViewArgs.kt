package com.twitter.communities.subsystem.api.args

import kotlinx.serialization.Serializable
import unnamed.CommunityThemeResponse
import unnamed.CommunityThemeResponseSerializer
import unnamed.DmInboxContract

/**
 * The community is encoded through CommunityThemeResponseSerializer rather than a generated serializer.
 */
@Serializable
data class CommunitySettingsContentViewArgs(
    @Serializable(CommunityThemeResponseSerializer::class) val community: CommunityThemeResponse
) : DmInboxContract

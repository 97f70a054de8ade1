package com.twitter.communities.subsystem.api.args

import kotlinx.serialization.Serializable
import unnamed.AccessLevel
import unnamed.DmInboxContract
import unnamed.UnifiedTheme

/**
 * Omitted fields decode as a null id and the default theme.
 */
@Serializable
data class CommunityMembershipSettingsContentViewArgs(
    val communityAccess: AccessLevel,
    val communityId: String? = null,
    val communityTheme: UnifiedTheme = UnifiedTheme.DEFAULT,
) : DmInboxContract

/*
 * Serializable DmInboxContract holding a required AccessLevel plus an optional community id and
 * theme.
 */
package com.twitter.communities.subsystem.api.args

import kotlinx.serialization.Serializable
import unnamed.AccessLevel
import unnamed.DmInboxContract
import unnamed.BottomSheetType

/**
 * Decoding needs communityAccess; omitted communityId becomes null and omitted communityTheme
 * becomes BottomSheetType.DEFAULT.
 */
@Serializable
data class CommunityMembershipSettingsContentViewArgs(
    val communityAccess: AccessLevel,
    val communityId: String? = null,
    val communityTheme: BottomSheetType = BottomSheetType.DEFAULT,
) : DmInboxContract

/*
 * Serializable NavigationResult whose only payload is one required AccessLevel, with no optional
 * fields.
 */
package com.twitter.communities.subsystem.api.args

import kotlinx.serialization.Serializable
import unnamed.AccessLevel
import unnamed.NavigationResult

@Serializable
data class CommunityMembershipSettingsContentViewResult(
    val communityAccess: AccessLevel,
) : NavigationResult

/*
 * Navigation arguments for the community detail screen, serialized with kotlinx.serialization,
 * identifying the community by a full object, an id or both, plus the tab to open. The id getter
 * prefers communityId and falls back to the community's restId, so either field is enough.
 */
package com.twitter.communities.subsystem.api.args

import kotlinx.serialization.Serializable
import unnamed.CommunitySerializer
import unnamed.CommunityThemeResponse
import unnamed.FeatureSwitches
import unnamed.NavigationArgs

@Serializable
data class CommunitiesDetailContentViewArgs(
    @Serializable(with = CommunitySerializer::class)
    val community: CommunityThemeResponse? = null,
    val communityId: String? = null,
    val selectedTab: CommunityDetailTabPosition = CommunityDetailTabPosition.HOME,
    val isNewCommunity: Boolean = false
) : NavigationArgs {
    /**
     * Throws a NullPointerException when both communityId and community are null, so callers must
     * set at least one.
     */
    val id: String
        get() = communityId ?: community!!.restId

    enum class CommunityDetailTabPosition {
        HOME,
        LATEST,
        ABOUT;

        // ABOUT moves to the third position only when the LATEST tab is shown.
        fun toIndex(): Int {
            return when (this) {
                HOME -> 0
                LATEST -> 1
                ABOUT -> if (FeatureSwitches.isLatestTabEnabled()) 2 else 1
            }
        }
    }
}

package com.twitter.communities.detail.home

import kotlinx.serialization.Serializable
import unnamed.CommunitySerializer
import unnamed.CommunityThemeResponse
import unnamed.NavigationArgs

/**
 * Arguments for the home screen of a Community Timeline screen.
 */
@Serializable
data class CommunitiesDetailHomeFragmentArgs(
    @Serializable(with = CommunitySerializer::class)
    val community: CommunityThemeResponse,
    val communityType: CommunityType
) : NavigationArgs {

    /**
     * Types of Community Timelines supported
     */
    enum class CommunityType {
        /**
         * Enum constants are serialized by their names, so renaming LATEST or RANKED changes the
         * encoded navigation args.
         */
        LATEST,
        RANKED
    }
}

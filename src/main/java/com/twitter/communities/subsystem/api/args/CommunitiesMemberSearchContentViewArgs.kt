/*
 * Navigation arguments for member search that require a community object, which is serialized
 * through CommunitySerializer.
 */
package com.twitter.communities.subsystem.api.args

import kotlinx.serialization.Serializable
import unnamed.CommunitySerializer
import unnamed.CommunityThemeResponse
import unnamed.NavigationArgs

@Serializable
data class CommunitiesMemberSearchContentViewArgs(
    @Serializable(with = CommunitySerializer::class)
    val community: CommunityThemeResponse
) : NavigationArgs

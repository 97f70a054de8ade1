package com.twitter.communities.subsystem.api.args

import com.twitter.communities.model.requesttojoin.CommunityJoinRequestResultItem
import kotlinx.serialization.Serializable
import unnamed.CommunityThemeResponse
import unnamed.CommunityTimeLineSerializer
import unnamed.NavigationArgs

/**
 * Arguments for the community admin tools content view.
 */
@Serializable
class AdminToolsContentViewArgs(
    @Serializable(with = CommunityTimeLineSerializer::class)
    val community: CommunityThemeResponse,
    val memberRequestsCount: Int,
    val reportedTweetsCount: Int,
    val pendingRequests: List<CommunityJoinRequestResultItem>
) : NavigationArgs

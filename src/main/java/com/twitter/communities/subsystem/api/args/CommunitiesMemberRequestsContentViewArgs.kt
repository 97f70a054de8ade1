/*
 * Navigation arguments carrying the list of pending community join requests, serializable for
 * passing between screens.
 */
package com.twitter.communities.subsystem.api.args

import com.twitter.communities.model.requesttojoin.CommunityJoinRequestResultItem
import kotlinx.serialization.Serializable
import unnamed.NavigationArgs

@Serializable
class CommunitiesMemberRequestsContentViewArgs(
    val pendingRequests: List<CommunityJoinRequestResultItem>
) : NavigationArgs

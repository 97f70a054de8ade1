/*
 * Holds what the community detail screen shows: an optional community, the selected tab, two
 * membership flags, and join-request and reported-tweet counts defaulting to zero.
 */
package unnamed

import com.twitter.communities.subsystem.api.args.CommunitiesDetailContentViewArgs

data class CommunitiesDetailViewState(
    val community: Community2?,
    val selectedTabPosition: CommunitiesDetailContentViewArgs.CommunityDetailTabPosition,
    val isMember: Boolean,
    val isNewCommunity: Boolean,
    val joinRequestsCount: Int = 0,
    val reportedTweetsCount: Int = 0,
) : ViewState2

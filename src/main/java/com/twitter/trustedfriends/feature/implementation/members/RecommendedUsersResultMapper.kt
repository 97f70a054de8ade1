/*
 * Pagination step that appends loaded recommendations as a page onto the captured
 * recommendedResults. model.mapMembersWith turns the users into member items using UserFlagFilter,
 * and the repository's hasMorePages supplies the flag for whether another page can follow.
 */
package com.twitter.trustedfriends.feature.implementation.members

import unnamed.MemberItem
import unnamed.PagingStateReducer
import unnamed.ReadOnlyPagedList
import unnamed.TrustedFriendsMembersState
import unnamed.TwitterUser

internal class RecommendedUsersResultMapper(
    private val state: TrustedFriendsMembersState,
    private val model: TrustedFriendsMembersViewModel,
    private val recommendedUsers: List<TwitterUser>
) : (PagingStateReducer<MemberItem>) -> ReadOnlyPagedList<MemberItem> {
    override fun invoke(pagingStateReducer: PagingStateReducer<MemberItem>): ReadOnlyPagedList<MemberItem> {
        return pagingStateReducer.appendPage(
            state.recommendedResults,
            model.mapMembersWith(recommendedUsers, UserFlagFilter),
            model.trustedFriendsRepository.hasMorePages()
        )
    }
}

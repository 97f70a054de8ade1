/*
 * Pagination step for a page request. It hands the captured searchResults to resetLoadStates on
 * the paging reducer and returns the resulting list as the new searchResults.
 */
package com.twitter.trustedfriends.feature.implementation.members

import unnamed.MemberItem
import unnamed.PagingStateReducer
import unnamed.ReadOnlyPagedList
import unnamed.TrustedFriendsMembersState

internal class PageFetchResultMapper(
    private val state: TrustedFriendsMembersState
) : (PagingStateReducer<MemberItem>) -> ReadOnlyPagedList<MemberItem> {
    override fun invoke(pagingStateReducer: PagingStateReducer<MemberItem>): ReadOnlyPagedList<MemberItem> {
        return pagingStateReducer.resetLoadStates(state.searchResults)
    }
}

/*
 * Pagination step for a new search fetch. It asks the paging reducer to mark the captured
 * searchResults as loading at the prepend end, before any new page arrives.
 */
package com.twitter.trustedfriends.feature.implementation.members

import unnamed.MemberItem
import unnamed.PagingStateReducer
import unnamed.ReadOnlyPagedList
import unnamed.TrustedFriendsMembersState

internal class FetchResultMapper(
    private val state: TrustedFriendsMembersState
) : (PagingStateReducer<MemberItem>) -> ReadOnlyPagedList<MemberItem> {
    override fun invoke(pagingStateReducer: PagingStateReducer<MemberItem>): ReadOnlyPagedList<MemberItem> {
        return pagingStateReducer.markPrependLoading(state.searchResults)
    }
}

/*
 * Pagination step used by ErrorFetchStateReducer. It records the throwable on the current
 * searchResults list through the paging reducer and does not touch recommendedResults.
 */
package com.twitter.trustedfriends.feature.implementation.members

import unnamed.MemberItem
import unnamed.PagingStateReducer
import unnamed.ReadOnlyPagedList
import unnamed.TrustedFriendsMembersState

internal class ErrorFetchResultMapper(
    private val state: TrustedFriendsMembersState,
    private val throwable: Throwable
) : (PagingStateReducer<MemberItem>) -> ReadOnlyPagedList<MemberItem> {
    override fun invoke(pagingStateReducer: PagingStateReducer<MemberItem>): ReadOnlyPagedList<MemberItem> {
        // Reads the list from the captured state snapshot, not from the reducer.
        return pagingStateReducer.withError(state.searchResults, throwable)
    }
}

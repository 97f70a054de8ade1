/*
 * Pagination step for retrying recommendations. It marks the captured recommendedResults as
 * loading at the prepend end through the paging reducer, as FetchResultMapper does for
 * searchResults.
 */
package com.twitter.trustedfriends.feature.implementation.members

import unnamed.MemberItem
import unnamed.PagingStateReducer
import unnamed.ReadOnlyPagedList
import unnamed.TrustedFriendsMembersState

internal class SecondaryFetchResultMapper(
    private val state: TrustedFriendsMembersState
) : (PagingStateReducer<MemberItem>) -> ReadOnlyPagedList<MemberItem> {
    override fun invoke(pagingStateReducer: PagingStateReducer<MemberItem>): ReadOnlyPagedList<MemberItem> {
        return pagingStateReducer.markPrependLoading(state.recommendedResults)
    }
}

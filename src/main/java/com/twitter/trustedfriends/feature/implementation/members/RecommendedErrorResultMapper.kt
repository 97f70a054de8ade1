/*
 * Pagination step for a recommended-users failure. It calls withError on the paging reducer with
 * the captured recommendedResults and the throwable, and returns the list carrying the error.
 */
package com.twitter.trustedfriends.feature.implementation.members

import unnamed.MemberItem
import unnamed.PagingStateReducer
import unnamed.ReadOnlyPagedList
import unnamed.TrustedFriendsMembersState

internal class RecommendedErrorResultMapper(
    private val state: TrustedFriendsMembersState,
    private val throwable: Throwable
) : (PagingStateReducer<MemberItem>) -> ReadOnlyPagedList<MemberItem> {
    override fun invoke(pagingStateReducer: PagingStateReducer<MemberItem>): ReadOnlyPagedList<MemberItem> {
        return pagingStateReducer.withError(state.recommendedResults, throwable)
    }
}

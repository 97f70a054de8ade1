/*
 * Records a load failure on the members paged list. Given the paging reducer, it gets back the
 * state's current paged list carrying the throwable; UpdateStateWithError builds it with the state
 * being reduced.
 */
package com.twitter.trustedfriends.feature.implementation.members

import kotlin.jvm.internal.Lambda
import unnamed.PagingStateReducer
import unnamed.ReadOnlyPagedList
import unnamed.TrustedFriendsMemberItem
import unnamed.TrustedFriendsMembersState

internal class ErrorPaginationUpdate(
    private val state: TrustedFriendsMembersState,
    private val error: Throwable
) : Lambda<ReadOnlyPagedList<TrustedFriendsMemberItem>>(1),
    (PagingStateReducer<TrustedFriendsMemberItem>) -> ReadOnlyPagedList<TrustedFriendsMemberItem> {
    override fun invoke(pagination: PagingStateReducer<TrustedFriendsMemberItem>): ReadOnlyPagedList<TrustedFriendsMemberItem> {
        // The source is read from the state this object was built with, so the error lands on that
        // paged list.
        return pagination.withError(
            source = state.pagedList,
            throwable = error
        )
    }
}

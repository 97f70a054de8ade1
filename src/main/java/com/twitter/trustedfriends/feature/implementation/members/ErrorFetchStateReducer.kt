/*
 * State reducer for a failed search fetch. It copies the state and replaces only searchResults
 * with what model.searchPagination.transform returns for an ErrorFetchResultMapper built from the
 * same state and throwable.
 */
package com.twitter.trustedfriends.feature.implementation.members

import unnamed.TrustedFriendsMembersState

internal class ErrorFetchStateReducer(
    private val model: TrustedFriendsMembersViewModel,
    private val throwable: Throwable
) : (TrustedFriendsMembersState) -> TrustedFriendsMembersState {
    override fun invoke(state: TrustedFriendsMembersState): TrustedFriendsMembersState {
        return state.copy(
            searchResults = model.searchPagination.transform(ErrorFetchResultMapper(state, throwable))
        )
    }
}

/*
 * Reducer for the error that ErrorHandler reports. It copies the state and swaps
 * recommendedResults for what model.recommendedPagination.transform returns for an
 * ErrorResultMapper holding this state and throwable. searchResults stays as it was.
 */
package com.twitter.trustedfriends.feature.implementation.members

import unnamed.TrustedFriendsMembersState

internal class ErrorStateReducer(
    private val model: TrustedFriendsMembersViewModel,
    private val throwable: Throwable
) : (TrustedFriendsMembersState) -> TrustedFriendsMembersState {
    override fun invoke(state: TrustedFriendsMembersState): TrustedFriendsMembersState {
        return state.copy(
            recommendedResults = model.recommendedPagination.transform(ErrorResultMapper(state, throwable))
        )
    }
}

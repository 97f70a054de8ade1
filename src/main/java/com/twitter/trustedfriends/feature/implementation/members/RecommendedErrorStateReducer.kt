/*
 * Reducer applied by RecommendedErrorHandler. It copies the state and replaces recommendedResults
 * with model.recommendedPagination.transform over a RecommendedErrorResultMapper built from this
 * state and throwable.
 */
package com.twitter.trustedfriends.feature.implementation.members

import unnamed.TrustedFriendsMembersState

internal class RecommendedErrorStateReducer(
    private val model: TrustedFriendsMembersViewModel,
    private val throwable: Throwable
) : (TrustedFriendsMembersState) -> TrustedFriendsMembersState {
    override fun invoke(state: TrustedFriendsMembersState): TrustedFriendsMembersState {
        return state.copy(
            recommendedResults = model.recommendedPagination.transform(RecommendedErrorResultMapper(state, throwable))
        )
    }
}

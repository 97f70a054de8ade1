/*
 * Reducer applied by SecondaryFetchAction. It copies the state and replaces recommendedResults
 * with model.recommendedPagination.transform over a SecondaryFetchResultMapper for this state.
 */
package com.twitter.trustedfriends.feature.implementation.members

import unnamed.TrustedFriendsMembersState

internal class SecondaryFetchStateReducer(
    private val model: TrustedFriendsMembersViewModel
) : (TrustedFriendsMembersState) -> TrustedFriendsMembersState {
    override fun invoke(state: TrustedFriendsMembersState): TrustedFriendsMembersState {
        return state.copy(
            recommendedResults = model.recommendedPagination.transform(SecondaryFetchResultMapper(state))
        )
    }
}

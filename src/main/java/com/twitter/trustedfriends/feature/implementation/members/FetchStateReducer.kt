/*
 * Reducer applied by FetchAction. It copies the state with searchResults set to
 * model.searchPagination.transform over a FetchResultMapper for this state, and keeps all other
 * fields.
 */
package com.twitter.trustedfriends.feature.implementation.members

import unnamed.TrustedFriendsMembersState

internal class FetchStateReducer(
    private val model: TrustedFriendsMembersViewModel
) : (TrustedFriendsMembersState) -> TrustedFriendsMembersState {
    override fun invoke(state: TrustedFriendsMembersState): TrustedFriendsMembersState {
        return state.copy(
            searchResults = model.searchPagination.transform(FetchResultMapper(state))
        )
    }
}

/*
 * Reducer applied by PageFetchHandler. It copies the state with searchResults replaced by
 * model.searchPagination.transform over a PageFetchResultMapper for the same state.
 */
package com.twitter.trustedfriends.feature.implementation.members

import unnamed.TrustedFriendsMembersState

internal class PageFetchStateReducer(
    private val model: TrustedFriendsMembersViewModel
) : (TrustedFriendsMembersState) -> TrustedFriendsMembersState {
    override fun invoke(state: TrustedFriendsMembersState): TrustedFriendsMembersState {
        return state.copy(
            searchResults = model.searchPagination.transform(PageFetchResultMapper(state))
        )
    }
}

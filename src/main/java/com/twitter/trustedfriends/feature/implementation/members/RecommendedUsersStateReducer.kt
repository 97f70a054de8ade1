/*
 * Reducer applied by RecommendedUsersHandler. It copies the state with recommendedResults replaced
 * by what model.recommendedPagination.transform returns for a RecommendedUsersResultMapper. The
 * mapper gets this same state, so the page is appended to recommendedResults as they stood when
 * the reducer ran.
 */
package com.twitter.trustedfriends.feature.implementation.members

import unnamed.TrustedFriendsMembersState
import unnamed.TwitterUser

internal class RecommendedUsersStateReducer(
    private val model: TrustedFriendsMembersViewModel,
    private val recommendedUsers: List<TwitterUser>
) : (TrustedFriendsMembersState) -> TrustedFriendsMembersState {
    override fun invoke(state: TrustedFriendsMembersState): TrustedFriendsMembersState {
        return state.copy(
            recommendedResults = model.recommendedPagination
                .transform(
                    RecommendedUsersResultMapper(
                        state,
                        model,
                        recommendedUsers
                    )
                )
        )
    }
}

/*
 * Builds the next members state after a successful load. Only pagedList is rebuilt from the loaded
 * users, and every other state field is kept through copy.
 */
package com.twitter.trustedfriends.feature.implementation.members

import kotlin.jvm.internal.Lambda
import unnamed.TrustedFriendsMembersState
import unnamed.TwitterUser

internal class UpdateMembersState(
    private val results: List<TwitterUser>,
    private val model: TrustedFriendsMembersViewModel,
    private val members: List<TwitterUser>
) : Lambda<TrustedFriendsMembersState>(1), (TrustedFriendsMembersState) -> TrustedFriendsMembersState {
    override fun invoke(setState: TrustedFriendsMembersState): TrustedFriendsMembersState {
        return setState.copy(
            pagedList = if (results.isEmpty()) {
                model.allMembersPagination.reset()
            } else {
                // setState goes to BuildMemberItems, so items replace those of the state being
                // reduced and not of an earlier snapshot.
                model.allMembersPagination.transform(BuildMemberItems(setState, results, model, members))
            }
        )
    }
}

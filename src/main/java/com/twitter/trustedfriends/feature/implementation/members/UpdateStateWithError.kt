/*
 * Builds the next members state after a failed load by running ErrorPaginationUpdate through the
 * model's members pagination; only pagedList is replaced.
 */
package com.twitter.trustedfriends.feature.implementation.members

import kotlin.jvm.internal.Lambda
import unnamed.TrustedFriendsMembersState

internal class UpdateStateWithError(
    private val model: TrustedFriendsMembersViewModel,
    private val error: Throwable
) : Lambda<TrustedFriendsMembersState>(1), (TrustedFriendsMembersState) -> TrustedFriendsMembersState {

    override fun invoke(setState: TrustedFriendsMembersState): TrustedFriendsMembersState {
        // Passing setState attaches the error to the paged list of the state being reduced, not to
        // an older copy.
        return setState.copy(
            pagedList = model.allMembersPagination.transform(ErrorPaginationUpdate(setState, error))
        )
    }
}

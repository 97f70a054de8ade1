/*
 * Removes the clicked user's identifier from selectedUserIds in a state copy and leaves other
 * fields alone. ProfileUpdateAction applies it, and ProfileHideStateReducer adds the identifier
 * back.
 */
package com.twitter.trustedfriends.feature.implementation.members

import unnamed.AddRemoveButtonClicked
import unnamed.TrustedFriendsMembersState

internal class ProfileUpdateStateReducer(
    private val addRemoveButtonClicked: AddRemoveButtonClicked
) : (TrustedFriendsMembersState) -> TrustedFriendsMembersState {
    override fun invoke(state: TrustedFriendsMembersState): TrustedFriendsMembersState {
        return state.copy(
            selectedUserIds = state.selectedUserIds.minus(addRemoveButtonClicked.userIdentifier)
        )
    }
}

/*
 * Adds the clicked user's identifier to selectedUserIds in a copied state.
 * ProfileUpdateResultHandler applies it, putting back the identifier that
 * ProfileUpdateStateReducer removed.
 */
package com.twitter.trustedfriends.feature.implementation.members

import unnamed.AddRemoveButtonClicked
import unnamed.TrustedFriendsMembersState

internal class ProfileHideStateReducer(
    private val addRemoveButtonClicked: AddRemoveButtonClicked
) : (TrustedFriendsMembersState) -> TrustedFriendsMembersState {
    override fun invoke(state: TrustedFriendsMembersState): TrustedFriendsMembersState {
        return state.copy(
            selectedUserIds = state.selectedUserIds.plus(addRemoveButtonClicked.userIdentifier)
        )
    }
}

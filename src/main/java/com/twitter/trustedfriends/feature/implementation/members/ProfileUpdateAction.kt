/*
 * Applies a ProfileUpdateStateReducer for the clicked user, which removes that identifier from
 * selectedUserIds, when invoked or when onProfileUpdated is called directly.
 */
package com.twitter.trustedfriends.feature.implementation.members

import unnamed.AddRemoveButtonClicked

internal class ProfileUpdateAction (
    private val model: TrustedFriendsMembersViewModel,
    private val addRemoveButtonClicked: AddRemoveButtonClicked
) : Function0<Unit> {
    override fun invoke() {
        onProfileUpdated()
    }

    fun onProfileUpdated() {
        model.setStateFromModel(ProfileUpdateStateReducer(addRemoveButtonClicked))
    }
}

/*
 * Callback for the outcome of the add/remove action. Whatever the ActionResult holds, it applies a
 * ProfileHideStateReducer, which adds the clicked identifier back into selectedUserIds.
 */
package com.twitter.trustedfriends.feature.implementation.members

import unnamed.ActionResult
import unnamed.AddRemoveButtonClicked
import unnamed.TrustedFriendsMembersState

internal class ProfileUpdateResultHandler (
    private val model: TrustedFriendsMembersViewModel,
    private val addRemoveButtonClicked: AddRemoveButtonClicked
) : (ActionResult<TrustedFriendsMembersState>) -> Unit {
    override fun invoke(it: ActionResult<TrustedFriendsMembersState>) {
        onResult(it)
    }

    fun onResult(it: ActionResult<TrustedFriendsMembersState>) {
        model.setStateFromModel(ProfileHideStateReducer(addRemoveButtonClicked))
    }
}

/*
 * Error callback for the members load; it wraps the throwable in UpdateStateWithError and hands
 * that to the view model's state setter.
 */
package com.twitter.trustedfriends.feature.implementation.members

import kotlin.jvm.internal.Lambda

internal class OnMembersError(
    private val model: TrustedFriendsMembersViewModel
) : Lambda<Unit>(1), (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        model.setStateFromModel(UpdateStateWithError(model, throwable))
    }
}

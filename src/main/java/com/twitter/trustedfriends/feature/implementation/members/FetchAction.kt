/*
 * Starts a search fetch: invoking it, or calling reload directly, applies a FetchStateReducer
 * through the view model.
 */
package com.twitter.trustedfriends.feature.implementation.members

internal class FetchAction(private val model: TrustedFriendsMembersViewModel) : Function0<Unit> {
    override fun invoke() {
        reload()
    }

    fun reload() {
        model.setStateFromModel(FetchStateReducer(model))
    }
}

/*
 * Turns a search-fetch failure into an ErrorFetchStateReducer handed to model.setStateFromModel.
 */
package com.twitter.trustedfriends.feature.implementation.members

internal class ErrorFetchHandler(
    private val model: TrustedFriendsMembersViewModel
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        model.setStateFromModel(ErrorFetchStateReducer(model, it))
    }
}

/*
 * Turns a failure into an ErrorStateReducer, passed to model.setStateFromModel, which updates
 * recommendedResults rather than searchResults.
 */
package com.twitter.trustedfriends.feature.implementation.members

internal class ErrorHandler(
    private val model: TrustedFriendsMembersViewModel
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        model.setStateFromModel(ErrorStateReducer(model, it))
    }
}

/*
 * On a recommended-users failure, records the error on recommendedResults through a
 * RecommendedErrorStateReducer, then dispatches ErrorDismissed to the model.
 */
package com.twitter.trustedfriends.feature.implementation.members

import unnamed.TrustedFriendsMembersAction

internal class RecommendedErrorHandler(
    private val model: TrustedFriendsMembersViewModel
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        model.setStateFromModel(RecommendedErrorStateReducer(model, it))
        model.dispatchAction(TrustedFriendsMembersAction.ErrorDismissed)
    }
}

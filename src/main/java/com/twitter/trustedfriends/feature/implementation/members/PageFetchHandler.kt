/*
 * Handles a page request with no payload by applying a PageFetchStateReducer. The NoValue argument
 * is passed along but never read.
 */
package com.twitter.trustedfriends.feature.implementation.members

import unnamed.NoValue

internal class PageFetchHandler(
    private val model: TrustedFriendsMembersViewModel
) : (NoValue) -> Unit {
    override fun invoke(it: NoValue) {
        onPageRequested(it)
    }

    fun onPageRequested(it: NoValue) {
        model.setStateFromModel(PageFetchStateReducer(model))
    }
}

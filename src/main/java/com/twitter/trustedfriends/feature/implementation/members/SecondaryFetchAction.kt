/*
 * Retries the recommended fetch: invoking it, or calling retry, applies a
 * SecondaryFetchStateReducer through the model.
 */
package com.twitter.trustedfriends.feature.implementation.members

internal class SecondaryFetchAction(private val model: TrustedFriendsMembersViewModel) : Function0<Unit> {
    override fun invoke() {
        retry()
    }

    fun retry() {
        model.setStateFromModel(SecondaryFetchStateReducer(model))
    }
}

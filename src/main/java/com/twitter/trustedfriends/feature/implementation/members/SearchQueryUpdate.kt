/*
 * Holds a query string and applies it to whatever state it is given, returning a new state value.
 */
package com.twitter.trustedfriends.feature.implementation.members

import kotlin.jvm.internal.Lambda
import unnamed.TrustedFriendsMembersState

// Updates the stored search query on the state
internal class SearchQueryUpdate(
    private val query: String
) : Lambda<TrustedFriendsMembersState>(1), (TrustedFriendsMembersState) -> TrustedFriendsMembersState {
    /**
     * Only query changes; pagedList and every other field carry over through copy, so applying
     * this leaves the loaded rows as they are.
     */
    override fun invoke(setState: TrustedFriendsMembersState): TrustedFriendsMembersState {
        return setState.copy(query = query)
    }
}

/*
 * Registers PageDownThunk as the page-down handler on the members pagination builder; this object
 * is passed wherever a builder-configuring function is expected.
 */
package com.twitter.trustedfriends.feature.implementation.members

import kotlin.jvm.internal.Lambda
import unnamed.PagingStateReducer
import unnamed.TrustedFriendsMemberItem

// Configures the pagination builder of the members list
internal object PaginationSetup : Lambda<Unit>(1), (PagingStateReducer.Builder<TrustedFriendsMemberItem>) -> Unit {
    override fun invoke(pagination: PagingStateReducer.Builder<TrustedFriendsMemberItem>) {
        pagination.setOnPageDown(PageDownThunk)
    }
}

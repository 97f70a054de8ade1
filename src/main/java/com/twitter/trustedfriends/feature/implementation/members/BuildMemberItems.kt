/*
 * Turns a list of loaded users into the members paged list. Each user becomes a
 * TrustedFriendsMemberItem paired with a membership flag, and the paging reducer swaps these items
 * into the current paged list in place of the old ones.
 */
package com.twitter.trustedfriends.feature.implementation.members

import kotlin.jvm.internal.Lambda
import unnamed.PagingStateReducer
import unnamed.ReadOnlyPagedList
import unnamed.TrustedFriendsMemberItem
import unnamed.TrustedFriendsMembersState
import unnamed.TwitterUser

internal class BuildMemberItems(
    private val state: TrustedFriendsMembersState,
    private val results: List<TwitterUser>,
    private val model: TrustedFriendsMembersViewModel,
    private val members: List<TwitterUser>
) : Lambda<ReadOnlyPagedList<TrustedFriendsMemberItem>>(1),
    (PagingStateReducer<TrustedFriendsMemberItem>) -> ReadOnlyPagedList<TrustedFriendsMemberItem> {
    override fun invoke(
        pagination: PagingStateReducer<TrustedFriendsMemberItem>
    ): ReadOnlyPagedList<TrustedFriendsMemberItem> {
        return pagination.replaceItems(
            source = state.pagedList,
            newItems = results.map {
                TrustedFriendsMemberItem(
                    it,
                    model.containsMember(members, it)
                )
            }
        )
    }
}

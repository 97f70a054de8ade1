/*
 * Success callback for the members load; it takes a pair of user lists and passes both to
 * UpdateMembersState through the view model's state setter.
 */
package com.twitter.trustedfriends.feature.implementation.members

import kotlin.jvm.internal.Lambda
import unnamed.TwitterUser

internal class OnMembersLoaded(
    private val model: TrustedFriendsMembersViewModel
) : Lambda<Unit>(1), (Pair<List<TwitterUser>, List<TwitterUser>>) -> Unit {
    override fun invoke(membersResults: Pair<List<TwitterUser>, List<TwitterUser>>) {
        // The pair's first list is the members and its second the results, while
        // UpdateMembersState takes them the other way round.
        val members = membersResults.first
        val results = membersResults.second
        model.setStateFromModel(UpdateMembersState(results, model, members))
    }
}

/*
 * Receives a loaded list of recommended users and applies a RecommendedUsersStateReducer, which
 * appends them as a page of recommendedResults.
 */
package com.twitter.trustedfriends.feature.implementation.members

import unnamed.TwitterUser

internal class RecommendedUsersHandler(
    private val model: TrustedFriendsMembersViewModel
) : (List<TwitterUser>) -> Unit {
    override fun invoke(recommendedUsers: List<TwitterUser>) {
        onRecommendedUsers(recommendedUsers)
    }

    fun onRecommendedUsers(recommendedUsers: List<TwitterUser>) {
        model.setStateFromModel(RecommendedUsersStateReducer(model, recommendedUsers))
    }
}

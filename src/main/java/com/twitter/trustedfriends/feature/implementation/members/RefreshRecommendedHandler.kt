/*
 * Fetches recommendations from the repository and hands them to the view model's
 * loadMembersFromModel.
 */
package com.twitter.trustedfriends.feature.implementation.members

internal class RefreshRecommendedHandler(
  private val model: TrustedFriendsMembersViewModel
): () -> Unit {
  override fun invoke() {
    model.loadMembersFromModel(model.trustedFriendsRepository.fetchRecommendations())
  }
}

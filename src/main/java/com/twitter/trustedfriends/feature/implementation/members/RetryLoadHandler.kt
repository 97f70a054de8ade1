/*
 * Fetches the members from the repository again and passes them to loadMembers.
 */
package com.twitter.trustedfriends.feature.implementation.members

internal class RetryLoadHandler(
  private val model: TrustedFriendsMembersViewModel
): () -> Unit {
  override fun invoke() {
    model.loadMembers(model.trustedFriendsRepository.fetchMembers())
  }
}

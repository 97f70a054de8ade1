/*
 * Passes each changed query text unchanged to the view model's searchMembersFromModel, which runs
 * the member search.
 */
package com.twitter.trustedfriends.feature.implementation.members

import unnamed.SearchQueryChanged

internal class SearchQueryHandler(
  private val model: TrustedFriendsMembersViewModel
): (SearchQueryChanged) -> Unit {
  override fun invoke(intent: SearchQueryChanged) {
    model.searchMembersFromModel(intent.query)
  }
}

/*
 * Puts the members list given at construction into view model state. The status comes from the
 * state argument passed to invoke.
 */
package com.twitter.trustedfriends.feature.implementation.members

import unnamed.TrustedFriendsMember
import unnamed.TrustedFriendsMembersState

internal class StateUpdateHandler(
  private val model: TrustedFriendsMembersViewModel,
  private val members: List<TrustedFriendsMember>
): (TrustedFriendsMembersState) -> Unit {
  override fun invoke(state: TrustedFriendsMembersState) {
    model.setState {
      copy(
        members = model.membersListUpdater {
          // this@setState is the current state inside setState, while this@StateUpdateHandler is
          // the list given at construction.
          replace(this@setState.members, this@StateUpdateHandler.members)
        },
        recommendedResults = model.recommendedListUpdater {
          // Only isMember is recomputed against the new list, so a recommended user now in it
          // becomes true.
          replace(this@setState.recommendedResults, this@setState.recommendedResults.map { recommendedMember ->
            recommendedMember.copy(isMember = model.containsUser(this@StateUpdateHandler.members, recommendedMember))
          })
        },
        status = state.status
      )
    }
  }
}

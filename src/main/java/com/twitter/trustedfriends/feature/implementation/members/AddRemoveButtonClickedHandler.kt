/*
 * Handles a click on a user's add or remove button. It reads the current state and checks the
 * members list to decide which way to go. It then logs the matching client event and runs the
 * repository call through the view model. Callbacks on that call change the memberIds set in
 * state.
 */
package com.twitter.trustedfriends.feature.implementation.members

import com.twitter.trustedfriends.repository.exceptions.TrustedFriendsListMemberAddException
import unnamed.AddRemoveButtonClicked
import unnamed.MembersEffect

internal class AddRemoveButtonClickedHandler(
  private val model: TrustedFriendsMembersViewModel
): (AddRemoveButtonClicked) -> Unit {
  override fun invoke(intent: AddRemoveButtonClicked) {
    model.applyState { state ->
      // add or remove member
      if (model.containsUser(state.members, intent.trustedFriendsUser)) {
        // The count is taken before the removal, so removing one of three members reports 3.
        model.clientEventFunc.reportMemberRemoved(state.members.size)
        model.execute(model.trustedFriendsRepository.removeMember(model.restId, intent.trustedFriendsUser.user)) {
          doOnComplete { model.setState {
            copy(memberIds = memberIds + intent.userIdentifier)
          } }
          doFinally { model.setState {
            copy(memberIds = memberIds - intent.userIdentifier)
          } }
        }
      } else {
        // The event also carries the search tab the view model resolves from the current query.
        model.clientEventFunc.reportMemberAdded(state.members.size, model.resolveSearchTabFromModel(state.searchQuery))
        model.execute(model.trustedFriendsRepository.addMember(model.restId, intent.trustedFriendsUser.user)) {
          doOnComplete { model.setState {
            copy(memberIds = memberIds + intent.userIdentifier)
          } }
          doOnResult { model.setState {
            copy(memberIds = memberIds - intent.userIdentifier)
          } }
          doOnError { throwable ->
            model.setState {
              copy(memberIds = memberIds - intent.userIdentifier)
            }
            // Every error takes the id back out, but only this exception with this exact reason
            // raises the effect.
            if (throwable is TrustedFriendsListMemberAddException && throwable.reason == "MaxMembersExceeded")
              model.dispatchAction(MembersEffect.MaxMembersExceeded)
          }
        }
      }
    }
  }
}

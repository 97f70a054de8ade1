/*
 * On a NoOpTimeoutPolicy event, dispatches a Refresh effect through the view model and ignores the
 * event object.
 */
package com.twitter.trustedfriends.feature.implementation.members

import unnamed.MembersEffect
import unnamed.NoOpTimeoutPolicy

internal class NoOpTimeoutPolicyHandler(
  private val model: TrustedFriendsMembersViewModel
): (NoOpTimeoutPolicy) -> Unit {
  override fun invoke(obj: NoOpTimeoutPolicy) {
    model.dispatchAction(MembersEffect.Refresh)
  }
}

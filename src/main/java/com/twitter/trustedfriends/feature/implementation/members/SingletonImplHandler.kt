/*
 * Turns a SingletonImpl event into a Refresh effect dispatched through the view model, without
 * reading the event.
 */
package com.twitter.trustedfriends.feature.implementation.members

import unnamed.MembersEffect
import unnamed.SingletonImpl

internal class SingletonImplHandler(
  private val model: TrustedFriendsMembersViewModel
): (SingletonImpl) -> Unit {
  override fun invoke(obj: SingletonImpl) {
    model.dispatchAction(MembersEffect.Refresh)
  }
}

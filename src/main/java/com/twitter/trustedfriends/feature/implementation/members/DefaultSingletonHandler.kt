/*
 * Turns a DefaultSingleton event into a Dismiss effect dispatched through the view model, without
 * reading the event.
 */
package com.twitter.trustedfriends.feature.implementation.members

import unnamed.DefaultSingleton
import unnamed.MembersEffect

internal class DefaultSingletonHandler(
  private val model: TrustedFriendsMembersViewModel
): (DefaultSingleton) -> Unit {
  override fun invoke(it: DefaultSingleton) {
    model.dispatchAction(MembersEffect.Dismiss)
  }
}

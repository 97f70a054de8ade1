/*
 * Answers a MemberErrorShown event with a Toast effect for that member's user, dispatched through
 * the view model.
 */
package com.twitter.trustedfriends.feature.implementation.members

import unnamed.MemberErrorShown
import unnamed.MembersEffect

internal class ErrorEffectHandler(
  private val model: TrustedFriendsMembersViewModel
): (MemberErrorShown) -> Unit {
  override fun invoke(it: MemberErrorShown) {
    model.dispatchAction(MembersEffect.Toast(it.member.user))
  }
}

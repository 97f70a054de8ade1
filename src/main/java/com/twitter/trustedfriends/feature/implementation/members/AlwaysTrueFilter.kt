/*
 * A user predicate that accepts every user, so filtering keeps all.
 */
package com.twitter.trustedfriends.feature.implementation.members

import unnamed.TwitterUser

internal object AlwaysTrueFilter: (TwitterUser) -> Boolean {
  override fun invoke(user: TwitterUser): Boolean = true
}

/*
 * Predicate that passes a user only when isTrustedFriendsListMember equals true.
 */
package com.twitter.trustedfriends.feature.implementation.members

import unnamed.TwitterUser

internal val UserFlagFilter: (TwitterUser) -> Boolean = {
    it.isTrustedFriendsListMember == true
}

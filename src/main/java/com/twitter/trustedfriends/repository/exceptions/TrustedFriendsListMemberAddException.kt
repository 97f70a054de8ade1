package com.twitter.trustedfriends.repository.exceptions

/*
 * Generic exception for when adding a member to a trusted friends list fails
 *
 * @param reason detailed message of the cause
 */
class TrustedFriendsListMemberAddException(val reason: String) : Exception(reason)

package com.twitter.trustedfriends.repository.exceptions

/**
 * Generic exception for when removing a member from a trusted friends list fails.
 *
 * @param reason detailed message of the cause
 */
class TrustedFriendsListMemberRemoveException(private val reason: String) : Exception(reason)

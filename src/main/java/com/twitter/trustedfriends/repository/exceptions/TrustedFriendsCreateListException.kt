package com.twitter.trustedfriends.repository.exceptions

/**
 * Generic exception for when creating a trusted friends list fails.
 * @param reason detailed message of failure.
 */
class TrustedFriendsCreateListException(private val reason: String) : Exception(reason)

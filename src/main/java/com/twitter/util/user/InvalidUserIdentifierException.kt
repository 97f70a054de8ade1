/*
 * An unchecked exception whose message ends with the identifier's numeric id, for example "The
 * user identifier is not valid: -1".
 */
package com.twitter.util.user

class InvalidUserIdentifierException(private val userIdentifier: UserIdentifier) :
    RuntimeException("The user identifier is not valid: $userIdentifier") {
    companion object
}

package unnamed

import com.twitter.util.user.UserIdentifier

/**
 * Provides a [UserIdentifier] through the [userIdentifier] property.
 */
interface UserIdentifierOwner {
    /**
     * Implementations must always supply an identifier, since the type is non-null.
     */
    val userIdentifier: UserIdentifier
}

/*
 * Bundles a count (default 100), an optional cursor (default null) and a user identifier that
 * defaults to the current user when the instance is created.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

data class CommunitiesMembershipSliceQueryArgs
    constructor(
        val count: Int = 100,
        val cursor: String? = null,
        val userIdentifier: UserIdentifier = UserIdentifier.getCurrent(),
    ) {
        companion object
    }

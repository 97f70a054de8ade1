/*
 * Query arguments for one user; pinned defaults to null.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

data class PinnedQueryArgs(val userIdentifier: UserIdentifier, val pinned: Boolean? = null) :
    ListQuery()

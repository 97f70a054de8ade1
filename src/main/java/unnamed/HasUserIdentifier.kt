package unnamed

import com.twitter.util.user.UserIdentifier

/**
 * A component that contains a [UserIdentifier].
 */
interface HasUserIdentifier : ObjectSubgraph {
    val userIdentifier: UserIdentifier
}

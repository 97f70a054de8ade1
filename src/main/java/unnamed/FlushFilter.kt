package unnamed

import com.twitter.util.user.UserIdentifier

/** Decides whether the analytics logs kept for a user are to be sent now. */
interface FlushFilter {
    fun shouldFlush(owner: UserIdentifier): Boolean
}

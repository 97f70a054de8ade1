package unnamed

import com.twitter.util.user.UserIdentifier

/** Sends one kind of analytics log (its entries of type [T]); says whether a user's entries are due. */
interface AnalyticsLogFlusher<T> {
    fun shouldFlush(owner: UserIdentifier): Boolean
}

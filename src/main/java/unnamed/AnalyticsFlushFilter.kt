/*
 * Answers the flush-filter check for a user by asking the wrapped analytics log flusher.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class AnalyticsFlushFilter<T>(
    private val analyticsLogFlusher: AnalyticsLogFlusher<T>
) : FlushFilter {
    override fun shouldFlush(owner: UserIdentifier): Boolean {
        return analyticsLogFlusher.shouldFlush(owner)
    }
}

package unnamed

import com.twitter.util.user.UserIdentifier

/**
 * PrefetchSource that listens for a signal from the home timelines after a request is complete.
 * See [TtftCompletionTracker].
 */
class HtlRequestCompleteSource(
    private val htlRequestCompleteBroadcaster: TtftCompletionTracker
) : PrefetchSource {

    /**
     * Only the first completion for the current user triggers. With accessibility on, zsn.q() is
     * returned instead.
     */
    override fun prefetchTrigger(): io.reactivex.Maybe<NoValue> =
        if (!AccessibilityUtils2.isEnabled()) {
            htlRequestCompleteBroadcaster.awaitTtftComplete(UserIdentifier.getCurrent2()).firstElement()
        } else {
            zsn.q()
        }
}

package unnamed

import com.twitter.util.user.UserIdentifier
import io.reactivex.Maybe

/**
 * PrefetchSource that listens for a signal from the home timelines after a request is complete.
 * See [TtftCompletionTracker].
 */
class HtlRequestCompleteSource(
    private val htlRequestCompleteBroadcaster: TtftCompletionTracker
) : PrefetchSource {

    /**
     * Only the first completion for the current user triggers. With accessibility on, Maybe.empty() is
     * returned instead.
     */
    override fun prefetchTrigger(): io.reactivex.Maybe<NoValue> =
        if (!AccessibilityUtils2.isEnabled()) {
            htlRequestCompleteBroadcaster.awaitTtftComplete(UserIdentifier.getCurrent2()).firstElement()
        } else {
            Maybe.empty()
        }
}

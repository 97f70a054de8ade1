package unnamed

import dagger.Lazy
import io.reactivex.subjects.PublishSubject

/**
 * Supplies the subject and the tracker for tweet actions, and the action handlers
 * that the current feature flags allow.
 */
interface TweetActionHost {
    fun createSubject(): PublishSubject<TweetAction> = PublishSubject.create()

    /**
     * Returns the reply voting handler when reply voting is enabled, else an empty result.
     */
    fun invokeWhenAllowed(action: Lazy<ReplyVotingActionHandler>): Any = if (ReplyVotingFlags.isReplyVotingEnabled) zaz.a(action.get()) else zaz.b()
    /**
     * Returns the reaction handler when either reactions flag is enabled, else an empty result.
     */
    fun invokeWhenPermitted(action: Lazy<ReactionActionHandler>): Any = if (ReactionsFeatureFlags.isEnabled || ReactionsFeatureFlags.isBackendEnabled) zaz.a(action.get()) else zaz.b()

    /**
     * Each call returns a new ActionTracker, so callers must keep one if it should be shared.
     */
    fun createTracker() = ActionTracker()
}

package unnamed

import io.reactivex.subjects.PublishSubject

/**
 * TweetActionSource is the interface for sources of tweet actions.
 */
interface TweetActionSource {

    object Defaults {
        /**
         * Ignores source; each call returns a new PublishSubject.
         */
        fun createSubject(source: TweetActionSource): PublishSubject<TweetAction> {
            return PublishSubject.create<TweetAction>()
        }
    }
}

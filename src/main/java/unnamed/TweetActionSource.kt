package unnamed

/**
 * TweetActionSource is the interface for sources of tweet actions.
 */
interface TweetActionSource {

    object Defaults {
        /**
         * Ignores source; each call returns a new pst.
         */
        fun createSubject(source: TweetActionSource): pst<TweetAction> {
            return pst.h<TweetAction>()
        }
    }
}

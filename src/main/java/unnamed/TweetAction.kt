package unnamed

/**
 * The name that the post views and action policies give [TweetActionType].
 */
typealias TweetAction = TweetActionType

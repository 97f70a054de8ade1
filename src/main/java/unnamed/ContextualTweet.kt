package unnamed

/**
 * The name that the post views give [Tweet2], the timeline's post with its context.
 */
typealias ContextualTweet = Tweet2

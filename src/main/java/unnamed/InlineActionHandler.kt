package unnamed

import com.twitter.ui.tweet.inlineactions.InlineActionBar

/**
 * This interface provides a hook for handling custom InlineActionBar button actions.
 */
interface InlineActionHandler {
    /**
     * actionType may be null, and implementations must handle that case.
     */
    fun handleAction(actionsView: InlineActionBar, actionType: TweetActionType?, tweetId: Long)

    /**
     * An empty companion lets extensions be declared on InlineActionHandler.Companion.
     */
    companion object
}

/*
 * Tweet action context for sharing via DM. The action is fixed and the element defaults to
 * "tweet". Java gets overloads for the defaults.
 */
package unnamed

class ShareTweetViaDmAction : TweetActionContext {
    @JvmOverloads
    constructor(tweet: Tweet2,
                actionSource: ActionSource,
                item: ScribeItem? = null,
                element: String = "tweet"
    ) : super(
            tweet = tweet,
            item = item,
            action = "share_via_dm",
            element = element,
            actionSource = actionSource)

}

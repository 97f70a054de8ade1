/*
 * Handles a share via DM action by launching the data source with the action's tweet wrapped in
 * Tweet3.
 */
package unnamed

class TweetActionLauncherHandler(
        tweetActionHandlerContext: TweetActionHandlerContext,
        private val launcher: DataSource
    ) : ActionHandler3<ShareTweetViaDmAction>(ShareTweetViaDmAction::class, tweetActionHandlerContext) {

    override fun handle(action: ShareTweetViaDmAction) {
        launcher.launch(Tweet3(action.tweet))
    }
}

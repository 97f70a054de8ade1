/*
 * Handles every TweetAction by opening the trusted-friends edit education bottom sheet. The
 * handler never reads the action's contents.
 */
package unnamed

import com.twitter.trustedfriends.TrustedFriendsEditEducationBottomSheetFragmentArgs

class TweetActionHandlerForDialog constructor(
    tweetActionHandlerContext: TweetActionHandlerContext,
    private val dialogOpener: DialogResultObserver
) : ActionHandler3<TweetAction>(
    TweetAction::class,
    tweetActionHandlerContext
) {
    override fun handleAction(action: TweetAction) {
        dialogOpener.showDialog(TrustedFriendsEditEducationBottomSheetFragmentArgs)
    }

}

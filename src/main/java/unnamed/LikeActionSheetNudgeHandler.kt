/*
 * Handles a choice on a like action sheet. Selecting index 0 logs the click and, when the fragment
 * args carry a tweet, starts a request that flips its favorite state, notifies the target fragment
 * through onActivityResult, and tells the like observer. Request subscriptions are kept in one
 * CompositeDisposable that is disposed when releaseCompletable completes.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.twitter.util.user.UserIdentifier
import io.reactivex.disposables.CompositeDisposable

internal class LikeActionSheetNudgeHandler(
    private val analyticsHelper: LikeActionSheetNudgeAnalyticsHelper,
    private val releaseCompletable: CompletableAction,
    private val fragmentArgs: LikeActionSheetFragmentArgs,
    private val likeActionRequestHelper: LikeActionRequestHelper,
    private val fragment: Fragment?,
    private val likeActionObserver: LikeActionObserver
) : ActionSheetSelectionListener {

    private val disposables: CompositeDisposable = CompositeDisposable()

    init {
        // Ties pending favorite requests to releaseCompletable, so they are disposed once it
        // completes.
        releaseCompletable.onCompleteRun { disposables.dispose() }
    }

    override fun onIndexSelected(index: Int) {
        // Only index 0 triggers any work; every other index is ignored.
        when (index) {
            0 -> {
                analyticsHelper.logLikeClick(fragmentArgs.getAnalyticsData())

                // Without a tweet in the args, only the click is logged, with no request, no
                // result and no observer callback.
                fragmentArgs.getTweet()?.let { tweet ->
                    disposables.add(
                        likeActionRequestHelper.favoriteTweet(
                            tweet,
                            UserIdentifier.getCurrent(),
                            !tweet.isFavorited
                        ).execute()
                    )

                    // Sends the LIKE ordinal as the result code with null data; skipped when the
                    // fragment or its target is null.
                    fragment?.getTargetFragment()?.let { hostFragment ->
                        hostFragment.onActivityResult(
                            185749209,
                            NudgeAction.LIKE.ordinal,
                            null
                        )
                    }

                    likeActionObserver.onLiked(tweet)
                }
            }
            else -> {}
        }
    }
}

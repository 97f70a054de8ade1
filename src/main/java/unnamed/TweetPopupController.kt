/*
 * Shows a banner popup 200 ms after a user is selected on a tweet, and cancels it when dismissed.
 * At most one delayed show is waiting on the injected Handler at any time, so rapid selections
 * show only the last banner. Tapping the banner's nudge asks the action sheet launcher to maybe
 * show a nudge for that user and tweet.
 */
package unnamed

import android.os.Handler
import androidx.fragment.app.FragmentManager
import com.twitter.util.user.UserIdentifier

class TweetPopupController(
    private val bannerPopupPresenter: BannerPopupController,
    private val actionSheetPresenter: PreemptiveNudgeActionSheetLauncher,
    private val fragmentManager: FragmentManager,
    private val mainHandler: Handler
) : UserActionListener {
    private var pendingRunnable: Runnable? = null

    companion object {
        private const val DELAY_MS = 200L
    }

    /**
     * The old runnable is removed before the new one is stored and posted, so no earlier show can
     * still fire. Passing null only cancels.
     */
    private fun replacePendingCallback(block: Runnable?) {
        pendingRunnable?.let { mainHandler.removeCallbacks(it) }
        pendingRunnable = block
        block?.let { mainHandler.postDelayed(it, DELAY_MS) }
    }

    override fun onDismiss() {
        // The delayed show is cancelled before dismissing, so a banner that is still waiting
        // cannot appear after the dismissal.
        replacePendingCallback(null)
        bannerPopupPresenter.dismiss()
    }

    override fun onUserSelected(tweet: Tweet2, user: UserIdentifier) {
        val data = NonAuthorPreemptiveNudgeBannerPopupData(
            nudgeClickListener = {
                actionSheetPresenter.maybeShowNudge(
                    fragmentManager,
                    user,
                    tweet
                )
            }
        )
        replacePendingCallback(
            Runnable {
                bannerPopupPresenter.show(data)
            }
        )
    }
}

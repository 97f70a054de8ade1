/*
 * Renders the undo-send view for a tweet that is waiting to be sent. render hands each state to a
 * watcher whose distinct blocks, keyed on chosen state fields, set the visibility of the root and
 * send-now views and restart the progress ring from the creation and scheduled send times. The
 * ring starts at the fraction of the send delay already elapsed and animates linearly to full over
 * the remaining time, divided by the animation duration scale. Clicks on the undo button and on
 * the send-now text are merged into Close and Open actions.
 */
package unnamed

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import com.twitter.ui.components.button.legacy.TwitterButton
import com.twitter.ui.components.text.legacy.TypefacesTextView
import com.twitter.ui.view.CircleProgressBar
import io.reactivex.Observable

/** A render layer for the undo send view shown while a tweet is waiting to be sent. */
class TweetUndoSendViewDelegate(
    val rootView: View
) : MviView<UndoSendViewState, UndoSendAction, TimelineViewEvent> {

    private val undoSendButton: TwitterButton = rootView.findViewById(R.id.tweet_undo_send_button)
    private val sendNowView: TypefacesTextView = rootView.findViewById(R.id.tweet_undo_send_send_now)
    private val progressBar: CircleProgressBar = rootView.findViewById(R.id.progress_bar)
    /**
     * This holds the running animator so that the next restart can cancel it; it stays null when
     * the bar is hidden.
     */
    private var progressAnimator: ObjectAnimator? = null

    private val stateWatcher = watch<UndoSendViewState> {
        distinct(UndoSendViewState::showUndoSend) {
            rootView.visibility = if (showUndoSend) View.VISIBLE else View.GONE
        }
        distinct(UndoSendViewState::showSendNow) {
            sendNowView.visibility = if (showSendNow) View.VISIBLE else View.GONE
        }
        distinct(
            UndoSendViewState::tweetCreationTimeMillis,
            UndoSendViewState::scheduleSendTimeMillis
        ) {
            showProgress(
                tweetCreationTimeMillis = tweetCreationTimeMillis,
                scheduledSendTimeMillis = scheduleSendTimeMillis,
                animationDurationScale = animationDurationScale
            )
        }
    }

    override fun render(state: UndoSendViewState) {
        stateWatcher.update(state)
    }

    override fun handleEffect(effect: TimelineViewEvent) {
        return when (effect) {
            is TimelineViewEvent.NotifyTimelineViews -> {
                ChangeNotifier.notifyDefault(effect.context)
            }
        }.exhaustive
    }

    override fun events(): Observable<UndoSendAction> =
        Observable.mergeArray(
            undoSendButton.clicks.map { UndoSendAction.Close },
            sendNowView.clicks.map { UndoSendAction.Open }
        )

    private fun showProgress(
        tweetCreationTimeMillis: Long,
        scheduledSendTimeMillis: Long,
        animationDurationScale: Float
    ) {
        // Cancelling first keeps two animators from driving the same progress bar at once.
        progressAnimator?.cancel()
        progressAnimator = null
        val currentTime = Clock.now()
        // Example: creation 1000, scheduled 6000, now 3000 gives 2000/5000 = 0.4 and a remaining
        // time of 3000 ms. The divisor is a Float, so equal times give NaN or infinity instead of
        // throwing, and the validity check then rejects the value.
        val percent =
            (currentTime - tweetCreationTimeMillis) / (scheduledSendTimeMillis - tweetCreationTimeMillis).toFloat()

        val remainingTime = scheduledSendTimeMillis - currentTime

        // Animate the rest of the progress unless animations are turned off.
        if (isProgressValid(
                tweetCreationTimeMillis,
                scheduledSendTimeMillis,
                currentTime,
                percent
            ) &&
            animationDurationScale != 0f
        ) {
            // The bar is set to the current fraction before the animation starts, so it does not
            // jump back to zero.
            progressBar.visibility = View.VISIBLE
            progressBar.setProgress(percent)
            val animation = ObjectAnimator.ofFloat(progressBar, "progress", percent, 1.0f)
            // The duration is scaled by the system animation setting, for example 3000 ms / 2 =
            // 1500 ms.
            animation.duration = (remainingTime / animationDurationScale).toLong()
            animation.interpolator = LinearInterpolator()
            animation.start()
            progressAnimator = animation
        } else {
            progressBar.visibility = View.GONE
        }
    }

    private fun isProgressValid(
        tweetCreationTimeMillis: Long,
        scheduledSendTimeMillis: Long,
        currentTimeMillis: Long,
        currentProgressPercent: Float
    ): Boolean {
        // Both times must be positive, creation must be strictly earlier than the scheduled time,
        // now must lie in that window inclusive, and the fraction must be in 0..1; otherwise the
        // bar is hidden.
        return tweetCreationTimeMillis > 0 &&
            scheduledSendTimeMillis > 0 &&
            tweetCreationTimeMillis < scheduledSendTimeMillis &&
            currentTimeMillis in tweetCreationTimeMillis..scheduledSendTimeMillis &&
            currentProgressPercent in 0f..1f
    }
}

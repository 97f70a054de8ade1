/*
 * Drives a call-in status panel: it looks up its child views once, turns three button clicks into
 * ClickEvent values published through clicks, and switches visibility between pending, countdown
 * and connecting layouts. A timestamp picks a profile background colour that is stored, and
 * applied at once only while the overlay is hidden, so showConnecting can apply it again after
 * showCountdown has painted the image black. startCountdown runs a linear ValueAnimator from the
 * remaining whole seconds down to zero, updating and pulsing the countdown text on each frame.
 * dispose releases only the click subscriptions; a running countdown is stopped through
 * cancelCountdown.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.PorterDuff
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import tv.periscope.android.hydra.HydraAudioIndicatingProfileImage

class CallInStatusView(
    view: View,
    private val avatarImageUrlLoader: ImageUrlLoader
) {
    companion object {
        private val TAG = CallInStatusView::class.java.simpleName
    }

    /**
     * Identifies the button behind a click: the cancel call-in button, the countdown cancel button
     * or the hang-up button.
     */
    enum class ClickEvent {
        CANCEL_CALL_IN, CANCEL_COUNTDOWN, HANG_UP
    }

    /**
     * Holds the three click subscriptions made in init, so that dispose ends them together.
     */
    private val disposables = CompositeDisposable()
    /**
     * A subject with no replay: a subscriber receives only clicks made after it subscribes.
     */
    private val clickEvents = PublishSubject.create<ClickEvent>()

    private val requestAcceptContainer = view.findViewById<View>(R.id.waiting_for_request_accept_container)
    private val description = view.findViewById<TextView>(R.id.description)
    private val cancelCallInButton = view.findViewById<View>(R.id.cancel_call_in_button)
    private val passAndPreviewContainer = view.findViewById<View>(R.id.request_accept_and_preview_container)
    private val joiningAsGuest = view.findViewById<TextView>(R.id.joining_as_guest)
    private val profileImageContainer = view.findViewById<View>(R.id.profile_image_container)
    private val profileImageOverlay = view.findViewById<View>(R.id.profile_image_overlay)
    private val profileImage = view.findViewById<HydraAudioIndicatingProfileImage>(R.id.profile_image)
    private val countdownText = view.findViewById<TextView>(R.id.countdown_text)
    private val cancelButton = view.findViewById<Button>(R.id.cancel_button)
    private val hangUpButton = view.findViewById<Button>(R.id.hang_up_button)
    private val stopSharing = view.findViewById<TextView>(R.id.stop_sharing)
    private val progressBar = view.findViewById<ProgressBar>(R.id.progress_bar)

    /**
     * The countdown animator most recently started; startCountdown cancels it before replacing it,
     * so only one animator writes the countdown text at a time.
     */
    private var animator: Animator? = null
    /**
     * Colour from the last setBackgroundColorForTime call; while it is null, showConnecting leaves
     * the image background as it was.
     */
    private var backgroundColor: Int? = null

    /**
     * Only logs attach and detach, which gives a trace of the view's lifetime next to the status
     * changes.
     */
    private val attachListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(view: View) {
            logInfoToSink(TAG, "Viewer Call-in status view attached.")
        }

        override fun onViewDetachedFromWindow(view: View) {
            logInfoToSink(TAG, "Viewer Call-in status view detached.")
        }
    }

    init {
        val context = view.resources
        // Multiplies the spinner drawable's colours by the red resource, which tints it red.
        progressBar.indeterminateDrawable
                .setColorFilter(context.getColor(R.color.ps__red), PorterDuff.Mode.MULTIPLY)
        androidx.core.view.ViewCompat.setElevation(countdownText, context.getDimensionPixelOffset(R.dimen.ps__mini_profile_text_size))

        // Each click stream emits the matching ClickEvent into the subject as a side effect;
        // ClickObserver is the final subscriber, and the returned disposable is kept for dispose.
        disposables.add(cancelCallInButton.clicks()
                .doOnNext { clickEvents.onNext(ClickEvent.CANCEL_CALL_IN) }
                .subscribeWith(ClickObserver()))
        disposables.add(cancelButton.clicks()
                .doOnNext { clickEvents.onNext(ClickEvent.CANCEL_COUNTDOWN) }
                .subscribeWith(ClickObserver()))
        disposables.add(hangUpButton.clicks()
                .doOnNext { clickEvents.onNext(ClickEvent.HANG_UP) }
                .subscribeWith(ClickObserver()))
        view.addOnAttachStateChangeListener(attachListener)
    }

    fun dispose() {
        disposables.dispose()
    }

    /**
     * Returned with the Observable type so callers can subscribe but cannot emit events
     * themselves.
     */
    val clicks: io.reactivex.Observable<ClickEvent> get() = clickEvents

    /**
     * The colour is always stored, but it is applied only when the overlay is not visible; during
     * the countdown the image keeps its black background, and showConnecting applies the stored
     * colour later.
     */
    fun setBackgroundColorForTime(pubnubTimestampInMs: Long) {
        val color = getColorForTimestamp(profileImage.resources, pubnubTimestampInMs)
        backgroundColor = color
        if (profileImageOverlay.visibility == View.VISIBLE) return
        profileImage.setBackgroundColor(color)
    }

    fun setDescription(text: String) {
        this.description.text = text
    }

    /**
     * A null URL falls back to the bundled placeholder drawable instead of calling the loader.
     */
    fun setAvatarUrl(profileImageUrl: String?) {
        if (profileImageUrl != null) {
            avatarImageUrlLoader.load(
                    profileImage.context,
                    profileImageUrl,
                    profileImage.profileImage
            )
        } else {
            profileImage.profileImage.setImageResource(R.drawable.ic_profile_picture)
        }
    }

    fun setStopSharingText(text: String) {
        stopSharing.text = text
    }

    /**
     * Connected state: hang-up and stop-sharing are shown, while the countdown controls and the
     * spinner are hidden.
     */
    fun showConnecting() {
        logInfoToSink(TAG, "Show call-in status view. Status : Connecting")
        passAndPreviewContainer.visibility = View.VISIBLE
        requestAcceptContainer.visibility = View.INVISIBLE
        joiningAsGuest.visibility = View.INVISIBLE
        profileImageOverlay.visibility = View.INVISIBLE
        hangUpButton.visibility = View.VISIBLE
        stopSharing.visibility = View.VISIBLE
        cancelButton.visibility = View.INVISIBLE
        countdownText.visibility = View.INVISIBLE
        progressBar.visibility = View.GONE
        // Restores the timestamp colour that showCountdown replaced with black.
        backgroundColor?.let {
            profileImage.setBackgroundColor(it)
        }
    }

    /**
     * Waiting state before the countdown: the spinner shows until onAnimationStart swaps it for
     * the countdown number.
     */
    fun showCountdown() {
        logInfoToSink(TAG, "Show call-in status view. Status : Countdown")
        passAndPreviewContainer.visibility = View.VISIBLE
        requestAcceptContainer.visibility = View.INVISIBLE
        joiningAsGuest.visibility = View.VISIBLE
        profileImageOverlay.visibility = View.VISIBLE
        countdownText.visibility = View.INVISIBLE
        cancelButton.visibility = View.VISIBLE;
        hangUpButton.visibility = View.INVISIBLE
        stopSharing.visibility = View.INVISIBLE
        progressBar.visibility = View.VISIBLE
        profileImage.setBackgroundResource(R.color.ps__black)
    }

    /**
     * Switches only the two containers; the views inside keep whatever state an earlier call gave
     * them.
     */
    fun showPending() {
        logInfoToSink(TAG, "Show call-in status view. Status : Pending")
        requestAcceptContainer.visibility = View.VISIBLE
        passAndPreviewContainer.visibility = View.INVISIBLE
    }

    fun startCountdown(acceptTimeInMs: Long) {
        cancelCountdown()
        val nowMs = Clock.currentTimeMillis()
        // Remaining time is cut down to whole seconds and kept at zero or above; for example, an
        // accept time 3700 ms from now gives 3, so the value goes from 3.0 to 0.0 over 3000 ms,
        // and a time already past gives 0 with zero duration.
        val countdownTarget = maxOf(0L, TimeUnit.MILLISECONDS.toSeconds(acceptTimeInMs - nowMs));
        val animator = ValueAnimator.ofFloat(countdownTarget.toFloat(), 0f)
        this.animator = animator
        animator.addListener(object : AnimatorListenerAdapter() {
            private var wasCancelled: Boolean = false

            override fun onAnimationCancel(animation: Animator) {
                wasCancelled = true
            }

            override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                countdownText.visibility = View.INVISIBLE
                wasCancelled = false
            }

            // Resets the scale to full, since an earlier run may have stopped part way through a
            // pulse.
            override fun onAnimationStart(animation: Animator) {
                progressBar.visibility = View.GONE
                countdownText.visibility = View.VISIBLE
                countdownText.scaleX = 1.0f
                countdownText.scaleY = 1.0f
                countdownText.text = countdownTarget.toString()
            }
        })
        animator.duration = TimeUnit.SECONDS.toMillis(countdownTarget)
        animator.addUpdateListener {
            val count = it.animatedValue as Float
            // Rounds to the nearest whole number, with halves going to the even number: 2.4 shows
            // "2", 2.6 shows "3" and 2.5 shows "2".
            countdownText.text = Math.rint(count.toDouble()).toFloat().toInt().toString()
            // Pulses between 0.5 and 1.0 once per second
            val scale = Math.abs(0.5f - (count - kotlin.math.floor(count))) / 0.5f * 0.5f + 0.5f
            countdownText.scaleX = scale
            countdownText.scaleY = scale
        }
        // A linear interpolator makes the value fall by exactly one for each second of the
        // duration.
        animator.interpolator = LinearInterpolator()
        animator.start()
    }

    fun cancelCountdown() {
        AnimatorUtils.cancelAnimator(animator)
    }
}

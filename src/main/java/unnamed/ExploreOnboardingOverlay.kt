/*
 * Shows a swipe-up onboarding overlay once its delay has passed, then records when it is shown and
 * when it is dismissed. scheduleShow runs showOnboardingIfNeeded through BackgroundExecutor after
 * DELAY_SECONDS_ONBOARDING_SHOWN. That call checks dismissState and the stored onboarding flag. It
 * then either inflates the ViewStub and sets up and shows the overlay, or, if markSkipInflate was
 * called first, only records the overlay as shown. Visible and hidden lifecycle events start and
 * stop the looping text slide. A touch dismissal resets overlayShown and saves the shown flag.
 * Every subscription is disposed when releaseCompletable completes.
 */
package unnamed

import android.view.View
import android.view.ViewStub
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import com.twitter.ui.components.text.legacy.TypefacesTextView
import java.util.concurrent.TimeUnit

/**
 * Onboarding Overlay for Explore + instructing users to swipe up.
 */
public class ExploreOnboardingOverlay(
    private val parent: View,
    exploreImmersiveFeatures: PlaybackController4,
    private val exploreImmersiveSharedPreferences: ImmersiveOnboardingPrefs,
    private val eventReporter: ExploreImmersiveScribeLogger,
    private val viewLifecycle: ViewLifecycle2,
    releaseCompletable: CompletableAction
) {

    /**
     * Starts from the feature's streamQuality value and becomes ALREADY_SHOWN_IN_SESSION after a
     * dismiss or a skipped show. From then on shouldShow returns false for the rest of this
     * instance's life.
     */
    private var dismissState = exploreImmersiveFeatures.streamQuality
    /**
     * Relative to the text's own size, X stays at 0 while Y moves from 0 to -1.0, so the text
     * slides up by one full height of itself.
     */
    private var textAnimation = TranslateAnimation(
        Animation.RELATIVE_TO_SELF,
        0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
        Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f
    )
    private val disposables = CompositeDisposable()
    /**
     * overlayShown blocks a second inflate of the same ViewStub while the overlay is up.
     * overlayDismissed is set only by markSkipInflate. animating holds whichever lifecycle event
     * came last, visible or hidden.
     */
    private var overlayShown = false
    private var overlayDismissed = false
    private var animating = false

    init {
        releaseCompletable.onCompleteRun { disposeOnRelease() }
    }

    private fun disposeOnRelease() {
        disposables.dispose()
    }

    /**
     * The when has no else branch, so each DismissState value needs its own case here. UNTIL_SWIPE
     * and UNTIL_VIEW depend on the stored flag, and ALWAYS ignores it.
     */
    private fun shouldShow(): Boolean {
        return when (dismissState) {
            DismissState.NEVER,
            DismissState.ALREADY_SHOWN_IN_SESSION -> false
            DismissState.UNTIL_SWIPE,
            DismissState.UNTIL_VIEW,
            -> !exploreImmersiveSharedPreferences.isOnboardingShown()
            DismissState.ALWAYS -> true
        }
    }

    private fun setUpOverlay(onboardingOverlay: FrameLayout, onboardingOverlayText: TypefacesTextView) {
        // Each start waits 2000 ms, then the text slides for DURATION_MILLIS_ENTER (1000 ms), and
        // the slide repeats without end until clearAnimation is called.
        textAnimation.startOffset = 2000
        textAnimation.duration = DURATION_MILLIS_ENTER
        textAnimation.repeatCount = Animation.INFINITE
        layoutTouchListener(onboardingOverlay, onboardingOverlayText)

        disposables.add(
            viewLifecycle.visibleEvents
                .subscribe {
                    // animating is set even when the overlay is not visible yet, so a later
                    // showOverlay knows to start the slide itself.
                    if (onboardingOverlay.visibility == View.VISIBLE) {
                        onboardingOverlayText.startAnimation(textAnimation)
                    }
                    animating = true
                }
        )

        disposables.add(
            viewLifecycle.hiddenEvents
                .subscribe {
                    // The slide is cleared only while the overlay is visible, but animating is
                    // reset in every case so a later showOverlay will not start it on a hidden
                    // screen.
                    if (onboardingOverlay.visibility == View.VISIBLE) {
                        onboardingOverlayText.clearAnimation()
                    }
                    animating = false
                }
        )
    }

    private fun layoutTouchListener(onboardingOverlay: FrameLayout, onboardingOverlayText: TypefacesTextView) {
        // The dismiss callback resets overlayShown, ends showing for this session, saves the shown
        // flag and logs "dismiss", all in that order.
        onboardingOverlay.setOnTouchListener(
            OnboardingOverlayTouchListener(
                onboardingOverlay, onboardingOverlayText,
                textAnimation,
                onStateChange = {
                    overlayShown = false
                    dismissState = DismissState.ALREADY_SHOWN_IN_SESSION
                    exploreImmersiveSharedPreferences.setOnboardingShown(true)
                    eventReporter.logOnboardingAction("dismiss")
                }
            )
        )
    }

    private fun showOverlay(layout: FrameLayout, view: TypefacesTextView) {
        overlayShown = true
        // Both alphas are set to 0 before the view turns VISIBLE, so it fades in over 1000 ms
        // instead of appearing at full opacity first.
        layout.alpha = 0f
        view.alpha = 0f
        layout.visibility = View.VISIBLE
        layout.animate().alpha(1f).setDuration(DURATION_MILLIS_ENTER).start()
        view.animate().alpha(1f).setDuration(DURATION_MILLIS_ENTER).start()

        eventReporter.logOnboardingAction("show")

        // The visible event may have fired before the overlay existed, so the slide starts here
        // only if that last event was visible.
        if (animating) {
            view.startAnimation(textAnimation)
        }
    }

    private fun showOnboardingIfNeeded() {
        // The non-short-circuit or evaluates both sides. The method returns when shouldShow is
        // false or the overlay is already up.
        if (! shouldShow() or overlayShown) {
            return
        }
        // After markSkipInflate, the overlay counts as seen and the flag is saved, but nothing is
        // inflated or logged.
        if (overlayDismissed) {
            dismissState = DismissState.ALREADY_SHOWN_IN_SESSION
            exploreImmersiveSharedPreferences.setOnboardingShown(true)
        } else {
            val overlayStub = parent.findViewById<ViewStub>(R.id.onboarding_overlay_stub)
            // A ViewStub can be inflated only once. The overlayShown and dismissState checks above
            // keep this line from running a second time.
            val onboardingOverlay = overlayStub.inflate() as FrameLayout
            val onboardingText = onboardingOverlay.findViewById<TypefacesTextView>(R.id.onboarding_text)

            setUpOverlay(onboardingOverlay, onboardingText)
            showOverlay(onboardingOverlay, onboardingText)
        }
    }

    /**
     * This does not cancel a show that is already scheduled. It only changes what that show does
     * when it runs.
     */
    fun markSkipInflate() {
        overlayDismissed = true
    }

    /**
     * Each call queues another delayed check. Every check re-reads the state, so a later check
     * does nothing once the overlay is up or dismissed.
     */
    fun scheduleShow() {
        disposables.add(
            BackgroundExecutor.runDelayed(
                TimeUnit.SECONDS,
                DELAY_SECONDS_ONBOARDING_SHOWN
            ) { showOnboardingIfNeeded() }
        )
    }

    public companion object {
        private const val DURATION_MILLIS_ENTER: Long = 1000L
        private const val DELAY_SECONDS_ONBOARDING_SHOWN: Long = 5L
    }
}

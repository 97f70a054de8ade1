package unnamed

import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import com.twitter.ui.components.text.legacy.TypefacesTextView

/**
 * Handles touch events that drag the onboarding overlay text and dismiss the overlay once it is
 * dragged far enough upward.
 */
class OnboardingOverlayTouchListener(
    private val onboardingOverlay: FrameLayout,
    private val onboardingOverlayText: TypefacesTextView,
    private val animation: Animation,
    private val onOnboardingClosed: () -> Unit
) : View.OnTouchListener {
    // Initialize tracking numbers.
    private var touchOffsetY = 0F
    private var hiddenY = 0F
    private var dismissThreshold = 0F

    // Scale applied to the alpha fade while dragging.
    private val alphaScale = .8F

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        event?.let {
            if (it.action == MotionEvent.ACTION_DOWN) {
                // Recomputed on each ACTION_DOWN from current sizes. For example, a 700 px overlay
                // with 100 px text gives hiddenY 300 and a threshold of 200.
                hiddenY = ((onboardingOverlay.height / 2F) - (onboardingOverlayText.height / 2F))
                dismissThreshold = (onboardingOverlay.height / 3.5F)
                touchOffsetY = onboardingOverlayText.y - it.rawY
                // Stops animation on action.
                onboardingOverlayText.clearAnimation()
            } else if (it.action == MotionEvent.ACTION_MOVE) {
                onboardingOverlayText.y = (touchOffsetY + it.rawY)
                val distance = hiddenY - onboardingOverlayText.y
                // Fade the overlay while dragging upward.
                if (distance > 0) {
                    // With threshold 200, dragging 100 px up gives alpha 1 - 0.5 * 0.8 = 0.6, and
                    // 0.2 at the threshold.
                    onboardingOverlay.alpha = 1F - (distance / dismissThreshold * alphaScale)
                    onboardingOverlayText.alpha = 1F - (distance / dismissThreshold * alphaScale)
                } else {
                    // Limit how far the text can be dragged downward.
                    if (distance < -dismissThreshold / 2F) {
                        // Downward drag is capped at half the threshold below hiddenY.
                        onboardingOverlayText.y = hiddenY + dismissThreshold / 2F
                    }
                }
            } else if (it.action == MotionEvent.ACTION_UP) {
                // The overlay is dismissed only if released more than the threshold above hiddenY;
                // otherwise it bounces back.
                if (hiddenY - onboardingOverlayText.y > dismissThreshold) {
                    onboardingOverlay.visibility = View.GONE
                    onOnboardingClosed()
                } else {
                    // Basic bounce back animation by y and alpha.
                    onboardingOverlayText.animate().y(hiddenY).alpha(1F).setDuration(300).start()
                    onboardingOverlay.animate().alpha(1F).setDuration(300).start()
                    onboardingOverlayText.startAnimation(animation)
                }
            }
        }
        // Consume touch action to prevent other interaction.
        return true
    }
}

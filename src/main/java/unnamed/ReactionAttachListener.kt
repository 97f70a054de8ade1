/*
 * Plays a Lottie animation after its host view attaches to a window, but only if reaction
 * animation is supported.
 */
package unnamed

import android.view.View
import com.airbnb.lottie.LottieAnimationView

/*
 * Starts the reaction animation on attach
 */
class ReactionAttachListener(private val hostView: View, private val animationView: LottieAnimationView) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View?) {
        // Posting defers playback to the host's message queue, so it runs after the attach
        // callback returns.
        hostView.post { playIfSupported(animationView) }
    }

    override fun onViewDetachedFromWindow(v: View?) {
        //no-op
    }

    private fun playIfSupported(v: LottieAnimationView) {
        if (ReactionMetadataUpdater.isAnimationSupported()) {
            v.playAnimation()
        }
    }
}

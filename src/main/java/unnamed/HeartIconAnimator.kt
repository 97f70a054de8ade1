/*
 * Shows a heart ImageView either with a pop-in then blow-up fade animation, or at once followed by
 * a timed hide. One lazily built animator set is shared by show and hide: show starts it, and hide
 * ends it after taking the icon out of layout. The companion factory lets view-host code wrap any
 * ImageView in its own animator.
 */
package unnamed

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView

class HeartIconAnimator(private val heartIcon: ImageView): ViewHost2<ImageView> {
    var lastShowTime: Long = 0

    /**
     * Built on first access, so hide() before any show() still creates it. The show phase runs for
     * 400 ms, fading to 0.9 alpha and scaling from 0.3 to 1. The hide phase starts when showAlpha
     * ends, then waits a 300 ms delay, so the heart fades out and doubles in size from 700 ms to
     * 1000 ms.
     */
    val animatorSet: android.animation.AnimatorSet by lazy {
        val showAlpha = ObjectAnimator.ofFloat(heartIcon, View.ALPHA, 0f, 0.9f).apply {
            duration = 400
            interpolator = DecelerateInterpolator()
        }
        val showScaleX = ObjectAnimator.ofFloat(heartIcon, View.SCALE_X, 0.3f, 1f).apply {
            duration = 400
            interpolator = DecelerateInterpolator()
        }
        val showScaleY = ObjectAnimator.ofFloat(heartIcon, View.SCALE_Y, 0.3f, 1f).apply {
            duration = 400
            interpolator = DecelerateInterpolator()
        }
        val hideAlpha = ObjectAnimator.ofFloat(heartIcon, View.ALPHA, 0.9f, 0f).apply {
            startDelay = 300
            duration = 300
            interpolator = DecelerateInterpolator()
        }
        val hideScaleX = ObjectAnimator.ofFloat(heartIcon, View.SCALE_X, 1f, 2f).apply {
            startDelay = 300
            duration = 300
            interpolator = DecelerateInterpolator()
        }
        val hideScaleY = ObjectAnimator.ofFloat(heartIcon, View.SCALE_Y, 1f, 2f).apply {
            startDelay = 300
            duration = 300
            interpolator = DecelerateInterpolator()
        }
        android.animation.AnimatorSet().apply {
            play(showAlpha).with(showScaleX).with(showScaleY)
            // after(showAlpha) ties the whole hide group to the end of the show fade, and the
            // start delays are added on top.
            play(hideAlpha).after(showAlpha).with(hideScaleX).with(hideScaleY)
        }
    }

    fun show(animate: Boolean) {
        heartIcon.visibility = View.VISIBLE
        if (animate) {
            animatorSet.start()
        } else {
            heartIcon.alpha = 1f
            heartIcon.scaleX = 1f
            heartIcon.scaleY = 1f
            // Without animation the icon shows at full alpha rather than 0.9, and goes GONE after
            // one second, the same length as the animated timeline.
            heartIcon.postDelayed({ hideHeart() }, 1000)
        }
    }

    fun hide() {
        heartIcon.visibility = View.GONE
        // If the set is running, end() jumps it to its final values: alpha 0 and scale 2.
        animatorSet.end()
    }

    private fun hideHeart() {
        heartIcon.visibility = View.GONE
    }

    companion object {
        @JvmField
        val FACTORY: ViewHostFactory<ImageView, HeartIconAnimator> = ViewHostFactory { HeartIconAnimator(it) }
    }
}

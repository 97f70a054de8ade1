/*
 * Animates a view's height to show or hide it as a banner popup, writing each animated value into
 * its layout params. Hiding shrinks the view from its current height to 0 over 150 ms, then sets
 * it GONE. Showing measures the view at the parent's width to find its natural height, grows it
 * from 0 over the 300 ms default, then restores WRAP_CONTENT.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

class ViewHeightAnimator(private val attachmentDelegate: ViewAttachmentHost) : BannerPopupAnimator {

    private fun animateHeight(
        view: View,
        from: Int,
        to: Int,
        duration: Long = 300L,
        onEnd: () -> Unit = {}
    ) {
        with(ValueAnimator.ofInt(from, to)) {
            addUpdateListener { onAnimationUpdate(view, it) }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) = onEnd()
            })
            setDuration(duration)
            start()
        }
    }

    private fun setViewHeight(view: View, height: Int) {
        view.layoutParams.height = height
        // Reassigning the same params makes the view request a new layout, which changing the
        // height field alone does not.
        view.layoutParams = view.layoutParams
    }

    override fun animateHideBannerPopup(view: View, onAnimationEnd: () -> Unit) {
        animateHeight(view, view.height, 0, 150) {
            view.visibility = View.GONE
            onAnimationEnd()
        }
    }

    override fun animateShowBannerPopup(view: View, onAnimationEnd: () -> Unit) {
        // A detached view is skipped entirely, so onAnimationEnd is not called in that case.
        if (!attachmentDelegate.isAttached(view))
            return
        val parent = attachmentDelegate.parent
        setViewHeight(view, 0)
        // An exact parent width with an unspecified height yields the height the content needs at
        // that width.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val height = view.measuredHeight
        view.visibility = View.VISIBLE
        animateHeight(view, 0, height) {
            setViewHeight(view, ViewGroup.LayoutParams.WRAP_CONTENT)
            onAnimationEnd()
        }
    }

    private fun onAnimationUpdate(view: View, animation: ValueAnimator) {
        val height = animation.animatedValue as Int
        setViewHeight(view, height)
    }

    companion object
}

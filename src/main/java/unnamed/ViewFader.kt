/*
 * Shows and hides the wrapped view, either by fading its alpha over 300 ms or by setting it at
 * once. It also exposes throttled clicks as NoValue events, and CREATOR builds one fader per view.
 */
package unnamed

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import io.reactivex.Observable

internal class ViewFader(private val view: View) : ViewHost2<View> {

  val clicks: Observable<NoValue>
    get() = throttledClicks(view).map { NoValue }

  fun fadeIn(animate: Boolean) {
    if (animate) {
      // The fade always starts from alpha 0, and the view becomes VISIBLE when the animation
      // starts.
      val fadeInAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f)
      fadeInAnimator.duration = 300
      fadeInAnimator.addListener(
          object : Animator.AnimatorListener {
            override fun onAnimationCancel(animator: Animator) = Unit

            override fun onAnimationEnd(animator: Animator) = Unit

            override fun onAnimationRepeat(animator: Animator) = Unit

            override fun onAnimationStart(animator: Animator) {
              view.visibility = View.VISIBLE
            }
          })
      fadeInAnimator.start()
    } else {
      // Alpha is set as well, because a previous fade-out leaves it at 0.
      view.alpha = 1f
      view.visibility = View.VISIBLE
    }
  }

  fun fadeOut(animate: Boolean) {
    if (animate) {
      // The view is set to GONE only in onAnimationEnd, so it stays visible while fading.
      val fadeOutAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f)
      fadeOutAnimator.duration = 300
      fadeOutAnimator.addListener(
          object : Animator.AnimatorListener {
            override fun onAnimationCancel(animator: Animator) = Unit

            override fun onAnimationEnd(animator: Animator) {
              view.visibility = View.GONE
            }

            override fun onAnimationRepeat(animator: Animator) = Unit

            override fun onAnimationStart(animator: Animator) = Unit
          })
      fadeOutAnimator.start()
    } else {
      view.alpha = 0f
      view.visibility = View.GONE
    }
  }

  companion object {
    internal val CREATOR: Mapper2<View, ViewFader> = Mapper2 { view -> ViewFader(view) }
  }
}

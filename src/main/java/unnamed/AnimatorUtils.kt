/*
 * Cancels the animator, but only when it is non-null and already started.
 */
package unnamed

import android.animation.Animator

object AnimatorUtils {
    fun cancelAnimator(animator: Animator?) {
        if (animator != null && animator.isStarted) {
            animator.cancel()
        }
    }
}

/*
 * Animates a view's bounds between the transition epicenter and its captured end bounds: growing
 * out of the epicenter when entering, shrinking back into it when leaving. Capture stores the
 * view's visibility and end frame under string keys. createAnimator reads them back, builds a Rect
 * animator and writes each frame's Rect straight onto the view's left, top, right and bottom. When
 * entering, the view is hidden during start capture, and its recorded visibility is restored once
 * the animator starts, so it does not flash at its final frame first.
 */
package unnamed

import android.animation.Animator
import android.animation.RectEvaluator
import android.animation.ValueAnimator
import android.graphics.Rect
import android.transition.TransitionValues
import android.view.View
import android.view.ViewGroup

class EpicenterTransition(
    val enter: Boolean = true,
    val animateHorizontal: Boolean = true,
    val animateVertical: Boolean = true
) : SimpleAnimationTransition() {

    override fun captureEndValues(transitionValues: TransitionValues) {
        super.captureEndValues(transitionValues)

        with(transitionValues.view) {
            transitionValues.values["twitter:EpicenterTransition:scaleX"] = scaleX
            transitionValues.values["twitter:EpicenterTransition:scaleY"] = scaleY
            transitionValues.values["twitter:EpicenterTransition:bounds"] =
                    Rect(left, top, right, bottom)
            transitionValues.values["twitter:EpicenterTransition:VISIBILITY"] = visibility
        }
    }

    override fun captureStartValues(transitionValues: TransitionValues) {
        super.captureStartValues(transitionValues)

        // Record visibility before hiding the view. In the reverse order INVISIBLE would be
        // stored, and the start listener would restore that instead of the real value.
        transitionValues.values["twitter:EpicenterTransition:VISIBILITY"] =
                transitionValues.view.visibility

        if (enter) {
            transitionValues.view.visibility = View.INVISIBLE
        }
    }

    override fun createAnimator(
        sceneRoot: ViewGroup,
        startValues: TransitionValues?,
        endValues: TransitionValues?
    ): Animator? {
        val startVisibility = startValues?.values?.get("twitter:EpicenterTransition:VISIBILITY") as? Int

        // Copy the epicenter so the axis edits below do not change the transition's own rect. A
        // null epicenter, like missing end values, falls through to super.
        val startBounds = epicenter?.let { Rect(it) }

        if (startBounds != null && endValues != null) {
            val endView = endValues.view
            val endBounds = endValues.values["twitter:EpicenterTransition:bounds"] as Rect

            // An axis is pinned by copying the end edges into the start rect. For example,
            // epicenter (100,200,140,240) with end (0,0,400,800) and animateHorizontal false gives
            // start (0,200,400,240), so only top and bottom move.
            if (!animateHorizontal) {
                startBounds.left = endBounds.left
                startBounds.right = endBounds.right
            }

            if (!animateVertical) {
                startBounds.top = endBounds.top
                startBounds.bottom = endBounds.bottom
            }

            val animator = ValueAnimator.ofObject(
                RectEvaluator(),
                if (enter) {
                    startBounds
                } else {
                    endBounds
                },
                if (enter) {
                    endBounds
                } else {
                    startBounds
                }
            )

            animator.addUpdateListener {
                applyAnimatedBounds(endView, it)
            }

            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    if (enter && startVisibility != null) {
                        endView.visibility = startVisibility
                    }
                }

                override fun onAnimationEnd(animation: Animator) {}

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })

            return animator
        } else {
            return super.createAnimator(sceneRoot, startValues, endValues)
        }
    }

    companion object {

        /**
         * Writes the edges directly on every frame rather than requesting a layout pass.
         */
        private fun applyAnimatedBounds(view: View, animator: ValueAnimator) {
            val bounds = animator.animatedValue as Rect

            with(view) {
                left = bounds.left
                right = bounds.right
                top = bounds.top
                bottom = bounds.bottom
            }
        }
    }
}

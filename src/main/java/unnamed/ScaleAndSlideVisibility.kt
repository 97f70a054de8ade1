/*
 * Defines a Visibility transition for appearing views. When both end values and an epicenter
 * exist, it scales the view from zero to full size while sliding it up from the slide_offset
 * distance to its resting position. Otherwise it uses the inherited Visibility appear animation.
 * Disappearing is not overridden.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.graphics.Rect
import android.transition.TransitionValues
import android.transition.Visibility
import android.view.View
import android.view.ViewGroup

/**
 * When an epicenter is set, scales the appearing view in and slides it into place.
 */
class ScaleAndSlideVisibility : Visibility() {

    @SuppressLint("Recycle")
    override fun onAppear(sceneRoot: ViewGroup, view: View, startValues: TransitionValues?, endValues: TransitionValues?): Animator {
        val slideOffset = view.context.resources.getDimensionPixelSize(R.dimen.slide_offset).toFloat()
        // The epicenter is copied into a new Rect. Only its presence is checked, and its
        // coordinates never affect the animation.
        val transitionEpicenter = epicenter?.let { Rect(it) }

        if (endValues == null || transitionEpicenter == null) {
            return super.onAppear(sceneRoot, view, startValues, endValues)
        }

        // Both inner sets start together. Scaling finishes after 80 ms while the slide runs for
        // 220 ms, so the view reaches full size well before it settles into place.
        val animatorSet = AnimatorSet().apply {
            playTogether(
                    AnimatorSet().apply {
                        playTogether(
                                ObjectAnimator.ofFloat(view, View.SCALE_X, 0f, 1f),
                                ObjectAnimator.ofFloat(view, View.SCALE_Y, 0f, 1f)
                        )
                        duration = GLOBAL_INNER_SEPARATOR_DURATION_MS
                    },
                    AnimatorSet().apply {
                        playTogether(
                                ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f, 0f),
                                ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, slideOffset, 0f)
                        )
                        duration = GLOBAL_INNER_TRANSITION_DURATION_MS
                    }
            )
        }
        return animatorSet
    }

    companion object {
        private const val GLOBAL_INNER_SEPARATOR_DURATION_MS = 80L
        private const val GLOBAL_INNER_TRANSITION_DURATION_MS = 220L
    }
}

/*
 * Animates a container between a condensed child view and an expanded one. It interpolates the
 * container's height and slides both children vertically together. animate first measures both
 * children at the container's width and pins their layout heights to those sizes. It then sets the
 * start height and offsets and runs a 0-to-1 animator that updates every frame. When the animator
 * ends, only the target child stays visible and all heights return to wrap-content. Both children
 * remain visible during the run, so one slides in as the other slides out.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

object NudgeAnimator {
    /**
     * Names the child that ends up visible: EXPANDING ends on the expanded view, CONDENSING on the
     * condensed one.
     */
    enum class NudgeDirection {
        EXPANDING, CONDENSING
    }

    /**
     * Start and end values for the container height and the shared vertical offset, interpolated
     * linearly on each frame.
     */
    private class AnimationValues(
        val initialNudgeContainerHeight: Int,
        val finalNudgeContainerHeight: Int,
        val initialTranslationY: Int,
        val finalTranslationY: Int,
    )

    @JvmStatic
    fun animate(
        nudgeContainer: View,
        condensedView: View,
        expandedView: View,
        direction: NudgeDirection,
    ) {
        /**
         * Measuring must come first, because prepareAnimation reads the layout heights that
         * resetLayoutHeights sets from these measurements.
         */
        measureViews(nudgeContainer, condensedView, expandedView)
        resetLayoutHeights(condensedView, expandedView)

        val values = prepareAnimation(
            nudgeContainer,
            condensedView,
            expandedView,
            direction
        )

        /**
         * The animator runs from 0 to 1 with its default duration, and each frame maps that
         * fraction onto the stored start and end values.
         */
        ValueAnimator.ofFloat(0f, 1f).apply {
            // The container's params object is fetched once and reused on every frame, then
            // assigned back so the view lays out again.
            val layoutParams = nudgeContainer.layoutParams
            addUpdateListener {
                updateAnimationFrame(
                    layoutParams,
                    values,
                    nudgeContainer,
                    condensedView,
                    expandedView,
                    it
                )
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // Runs once when the animator finishes, to settle visibility and release the
                    // fixed heights.
                    applyState(nudgeContainer, condensedView, expandedView, direction)
                }
            })
            start()
        }
    }

    private fun prepareAnimation(
        nudgeContainer: View,
        condensedView: View,
        expandedView: View,
        direction: NudgeDirection,
    ): AnimationValues {
        val condensedLayoutParams = condensedView.layoutParams
        val expandedLayoutParams = expandedView.layoutParams
        val nudgeContainerLayoutParams = nudgeContainer.layoutParams

        // Condensing starts at the expanded height with both children shifted up by the condensed
        // height, then shrinks the container and returns the offset to 0. For example, with
        // condensed 100 and expanded 300, the run goes from height 300 and offset -100 to height
        // 100 and offset 0.
        val values = if (direction == NudgeDirection.CONDENSING) {
            nudgeContainerLayoutParams.height = expandedLayoutParams.height
            nudgeContainer.layoutParams = nudgeContainerLayoutParams
            condensedView.translationY = -condensedLayoutParams.height.toFloat()
            expandedView.translationY = -condensedLayoutParams.height.toFloat()
            AnimationValues(
                expandedLayoutParams.height,
                condensedLayoutParams.height,
                -condensedLayoutParams.height,
                0
            )
        } else {
            // Expanding is the reverse: it starts at the condensed height with no offset and ends
            // at the expanded height with both children shifted up by the condensed height.
            nudgeContainerLayoutParams.height = condensedLayoutParams.height
            nudgeContainer.layoutParams = nudgeContainerLayoutParams
            condensedView.translationY = 0f
            expandedView.translationY = 0f
            AnimationValues(
                condensedLayoutParams.height,
                expandedLayoutParams.height,
                0,
                -condensedLayoutParams.height
            )
        }
        // Both children are made visible so either can be seen during the slide; applyState hides
        // one of them afterwards.
        condensedView.visibility = View.VISIBLE
        expandedView.visibility = View.VISIBLE
        return values
    }

    private fun updateAnimationFrame(
        layoutParams: ViewGroup.LayoutParams,
        values: AnimationValues,
        nudgeContainer: View,
        condensedView: View,
        expandedView: View,
        it: ValueAnimator,
    ) {
        // The animator was created with ofFloat, so its animated value is read as a Float fraction
        // between 0 and 1.
        val animationValue: Float = ObjectUtils.cast(it.animatedValue)
        // Linear interpolation truncated to Int; for example, from 100 to 300 at 0.25 gives 100 +
        // 0.25 * 200 = 150.
        layoutParams.height = (
                values.initialNudgeContainerHeight +
                        animationValue * (
                        values.finalNudgeContainerHeight -
                                values.initialNudgeContainerHeight
                        )
                ).toInt()
        nudgeContainer.layoutParams = layoutParams
        // The offset is cut to whole pixels and applied to both children so they move as one.
        val translationY =
            (
                values.initialTranslationY +
                    animationValue * (
                    values.finalTranslationY -
                        values.initialTranslationY
                ))
                .toInt()
                .toFloat()
        condensedView.translationY = translationY
        expandedView.translationY = translationY
    }

    /**
     * Sets the final state: only the target child stays visible, offsets are cleared, and all
     * three heights return to WRAP_CONTENT so later content changes can resize the views.
     */
    private fun applyState(
        nudgeContainer: View,
        condensedView: View,
        expandedView: View,
        direction: NudgeDirection,
    ) {
        if (direction == NudgeDirection.CONDENSING) {
            condensedView.visibility = View.VISIBLE
            expandedView.visibility = View.GONE
        } else {
            condensedView.visibility = View.GONE
            expandedView.visibility = View.VISIBLE
        }

        val condensedLayoutParams = condensedView.layoutParams
        val expandedLayoutParams = expandedView.layoutParams
        val nudgeContainerLayoutParams = nudgeContainer.layoutParams

        condensedView.translationY = 0f
        expandedView.translationY = 0f

        condensedLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        expandedLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        nudgeContainerLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

        // The params are assigned back so each view lays out again with its wrap-content height.
        nudgeContainer.layoutParams = nudgeContainerLayoutParams
        expandedView.layoutParams = expandedLayoutParams
        condensedView.layoutParams = condensedLayoutParams
    }

    /**
     * Measures each child at exactly the container's width with unbounded height, which gives its
     * natural height for that width.
     */
    private fun measureViews(
        nudgeContainer: View,
        condensedView: View,
        expandedView: View,
    ) {
        condensedView.measure(
            View.MeasureSpec.makeMeasureSpec(
                nudgeContainer.width,
                View.MeasureSpec.EXACTLY
            ),
            View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
            )
        )
        expandedView.measure(
            View.MeasureSpec.makeMeasureSpec(
                nudgeContainer.width,
                View.MeasureSpec.EXACTLY
            ),
            View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
            )
        )
    }

    /**
     * Copies the measured heights into the children's layout params. This turns wrap-content into
     * fixed heights that prepareAnimation reads as the start and end sizes.
     */
    private fun resetLayoutHeights(condensedView: View, expandedView: View) {
        val condensedLayoutHeight = condensedView.measuredHeight
        val expandedLayoutHeight = expandedView.measuredHeight

        val condensedLayoutParams = condensedView.layoutParams
        condensedLayoutParams.height = condensedLayoutHeight
        condensedView.layoutParams = condensedLayoutParams
        val expandedLayoutParams = expandedView.layoutParams
        expandedLayoutParams.height = expandedLayoutHeight
        expandedView.layoutParams = expandedLayoutParams
    }
}

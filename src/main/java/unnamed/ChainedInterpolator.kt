package unnamed

import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator

/**
 * An interpolator that wraps other interpolators.
 *
 * Each wrapped interpolator has an "endFraction", which indicates when it ends in the overall animation,
 * and a "valueTo", the value reached at that point.
 *
 * For example, for a chain A -> B -> C with a constant rate (a LinearInterpolator for each child),
 * where A->B takes the first 25% of the animation, B->C the next 65% and C->end the last 10%,
 * the children would be added with endFractions of .25f, .9f and 1f.
 */
class ChainedInterpolator : Interpolator {
    private val children = mutableListOf<ChildInterpolator>()

    /**
     * Specifies the end fraction/valueTo of a child interpolator for use in chaining.
     */
    data class ChildInterpolator(val interpolator: Interpolator, val endFraction: Float, val valueTo: Float)

    fun addChild(interpolator: Interpolator, endFraction: Float, valueTo: Float): ChainedInterpolator {
        // An endFraction equal to the previous one is accepted; a smaller one, or a negative first
        // one, throws.
        if (endFraction < (children.lastOrNull()?.endFraction ?: 0f)) {
            throw RuntimeException("Invalid end fraction, must be greater than 0 and greater than the last endFraction")
        }

        children.add(ChildInterpolator(interpolator, endFraction, valueTo))
        return this
    }

    override fun getInterpolation(rangeFraction: Float): Float {
        // Finds the first child whose endFraction is at least rangeFraction; a miss gives
        // -(insertion point) - 1, converted back below.
        val index = children.binarySearch(0, children.size, FractionSearchFunction(rangeFraction))
        val childIndex = if (index < 0) -index - 1 else index

        val prev = children.elementAtOrNull(childIndex - 1)

        val prevFraction = prev?.endFraction ?: 0f
        // Before the first child the value starts at the fraction itself, which is 0 at the start.
        val prevValue = prev?.valueTo ?: prevFraction

        val child = children.elementAtOrNull(childIndex)

        // Past the last child the value runs linearly to 1 at fraction 1.
        val interpolator = child?.interpolator ?: linearInterpolator
        val endFraction = child?.endFraction ?: 1f
        val valueTo = (child?.valueTo ?: endFraction) - prevValue

        val span = endFraction - prevFraction
        // E.g. prev (0.25, 0.4), child (0.9, 0.8), linear, at 0.5: 0.4 + 0.4 * (0.25 / 0.65) ≈
        // 0.554.
        return prevValue + (valueTo * interpolator.getInterpolation((rangeFraction - prevFraction) / span))
    }

    private companion object {
        @Deprecated("")
        private val linearInterpolator = LinearInterpolator()
    }
}

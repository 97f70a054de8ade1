package unnamed

import kotlin.math.abs

/**
 * Interpolates along a cubic bezier curve running from (0, 0) to (1, 1),
 * shaped by two control points.
 *
 * @param x1 The x value of the first control point
 * @param y1 The y value of the first control point
 * @param x2 The x value of the second control point
 * @param y2 The y value of the second control point
 */
class CubicBezierEasing(
    private val x1: Float,
    private val y1: Float,
    private val x2: Float,
    private val y2: Float,
) : Interpolator2 {

    /**
     * Calculates a point on a cubic bezier curve.
     *
     * @param c1 The first control point.
     * @param c2 The second control point.
     * @param linearProgress The input to the bezier curve.
     */
    private fun bezierCurve(c1: Float, c2: Float, linearProgress: Float): Float {
        // Bernstein form with endpoints 0 and 1: 3(1-t)²t·c1 + 3(1-t)t²·c2 + t³; at t = 0.5 this
        // is 0.375·(c1+c2) + 0.125.
        val tick = 3.0f
        return c1 * tick * (1 - linearProgress) * (1 - linearProgress) * linearProgress +
                c2 * tick * (1 - linearProgress) * linearProgress * linearProgress +
                linearProgress * linearProgress * linearProgress
    }

    override fun interpolate(fraction: Float): Float {
        // Values at or beyond the ends are returned unchanged, skipping the search.
        if (fraction <= 0f || fraction >= 1f) {
            return fraction
        }

        var start = 0.0f
        var end = 1.0f

        // Bisects until the curve's x value is within 0.001 of the input.
        while (true) {
            val guess = (start + end) / 2
            // The local x1 is not in scope in its own initializer, so this passes the property.
            val x1 = bezierCurve(x1, x2, guess)

            if (abs(fraction - x1) < 0.001f) {
                return bezierCurve(y1, y2, guess)
            }

            // Halving works because x rises with guess while both x control points lie in [0, 1].
            if (x1 < fraction) {
                start = guess
            } else {
                end = guess
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other !is CubicBezierEasing) {
            return false
        }

        return x1 == other.x1 && y1 == other.y1 && x2 == other.x2 && y2 == other.y2
    }

    override fun hashCode(): Int {
        var result = x1.hashCode()
        result = 31 * result + y1.hashCode()
        result = 31 * result + x2.hashCode()
        result = 31 * result + y2.hashCode()
        return result
    }
}

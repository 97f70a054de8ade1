/*
 * Collects static numeric helpers for Java and Kotlin callers: a shared SecureRandom, clamping,
 * overflow-checked addition, limiting a scroll delta, vector length, constant-acceleration motion,
 * interpolation, index wrapping and rounding. The only shared state is the random instance. The
 * helpers do not call each other, except the clamp variants, which all route through one private
 * coerce-based function.
 */
package unnamed

import java.security.SecureRandom
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

open class RandomUtils {
    companion object {
        @JvmField
        val random: SecureRandom = SecureRandom()

        /**
         * The lower bound is applied first, so when min exceeds max the result is max; for
         * example, 5.clampTo(10, 3) gives 3 instead of throwing.
         */
        private fun <T : Comparable<T>> T.clampTo(min: T, max: T): T = coerceAtLeast(min).coerceAtMost(max)

        @JvmStatic
        fun Int.clamp(min: Int, max: Int): Int = clampTo(min, max)

        @JvmStatic
        fun clampInt(value: Int, min: Int, max: Int): Int = value.clamp(min, max)

        /**
         * Overflow is only possible when both operands have the same sign, and it happened if the
         * sum's sign differs from this. In that case defaultValue is returned; for example,
         * Long.MAX_VALUE plus 1 wraps negative and yields defaultValue.
         */
        @JvmStatic
        fun Long.saturatedAdd(b: Long, defaultValue: Long): Long {
            val result = this + b
            return if (((b xor this) < 0L) || ((this xor result) >= 0L)) {
                result
            } else {
                defaultValue
            }
        }

        @JvmStatic
        fun Float.clamp(min: Float, max: Float): Float = clampTo(min, max)

        @JvmStatic
        fun Long.clamp(min: Long, max: Long): Long = clampTo(min, max)

        /**
         * Shrinks delta so the range from start to end stays within scrollStart to scrollEnd, and
         * the lower bound is checked first. For example, start 10, end 50, delta -20 and
         * scrollStart 0 give -10, because 10 - 20 would fall below 0.
         */
        @JvmStatic
        fun coerceInInterval(
            delta: Float,
            start: Float,
            end: Float,
            scrollStart: Float,
            scrollEnd: Float
        ): Float {
            return if (start + delta < scrollStart) scrollStart - start
            else if (end + delta > scrollEnd) scrollEnd - end
            else delta
        }

        @JvmStatic
        fun magnitude(x: Float, y: Float): Float =
            sqrt(x * x + y * y)

        /**
         * The receiver is elapsed time t, and the result is v·t + a·t²/2; for example, t 2,
         * velocity 3 and acceleration 1 give 2·(3 + 1) = 8.
         */
        @JvmStatic
        fun Float.displacementAfter(velocityIn: Float, accelerationIn: Float): Float =
            this * (velocityIn + accelerationIn * this / 2)

        // Time needed to cover this distance with the given initial velocity and constant acceleration, NaN if never reached.
        @JvmStatic
        fun Float.distanceTravelled(velocityIn: Float, accelerationIn: Float): Float {
            if (this == 0.0f) return 0.0f else {
                // With no acceleration the time is the absolute value of distance over speed, and
                // zero speed falls through to NaN.
                if (accelerationIn == 0.0f) {
                    if (velocityIn != 0.0f) return abs(this / velocityIn)
                } else {
                    // Solves a/2·t² + v·t − d = 0 with the quadratic formula, and a negative value
                    // under the root means the distance is never reached.
                    val operandInDiscriminantOfQuadraticFormula = velocityIn * velocityIn + 2 * accelerationIn * this
                    if (operandInDiscriminantOfQuadraticFormula >= 0.0f) {
                        val discriminant = sqrt(operandInDiscriminantOfQuadraticFormula)
                        val firstRootOfQuadraticFormula = (discriminant - velocityIn) / accelerationIn
                        val secondRootOfQuadraticFormula = -(discriminant + velocityIn) / accelerationIn
                        // If both roots are negative, the distance was only reached in the past,
                        // which gives NaN. If one root is negative, the other is taken, and if
                        // both are positive, the earlier one is taken. For example, d 4, v 0 and a
                        // 2 give roots 2 and -2, so the result is 2.
                        if (firstRootOfQuadraticFormula < 0.0f && secondRootOfQuadraticFormula < 0.0f) {
                            return Float.NaN
                        } else if (firstRootOfQuadraticFormula < 0.0f || secondRootOfQuadraticFormula < 0.0f) {
                            return max(firstRootOfQuadraticFormula, secondRootOfQuadraticFormula)
                        } else {
                            return min(firstRootOfQuadraticFormula, secondRootOfQuadraticFormula)
                        }
                    } else {
                        return Float.NaN
                    }
                }
            }
            return Float.NaN
        }

        @JvmStatic
        fun lerpTo(
            start: Float,
            stop: Float,
            fraction: Float,
            clamp: Boolean
        ): Float {
            // Clamping only applies at the ends; with clamp false, a fraction of 1.5 between 0 and
            // 10 extrapolates to 15.
            return if (clamp && fraction >= 1.0f) {
                stop
            } else if (clamp && fraction <= 0.0f) {
                start
            } else {
                // Linear interpolation between start and stop, where 0 corresponds to start and 1 to stop.
                (1.0f - fraction) * start + fraction * stop
            }
        }

        /**
         * Null text and unparsable text both yield defaultValue; for example, "1.5" gives 1.5 and
         * "abc" gives the default.
         */
        @JvmStatic
        fun String?.parseDoubleOr(defaultValue: Double): Double {
            return if (this != null) {
                val parsed = this.toDoubleOrNull()
                if (parsed != null) parsed else defaultValue
            } else defaultValue
        }

        /**
         * Adding count after the remainder wraps negative indices forward; for example, -1 with
         * count 5 gives (−1 + 5) % 5 = 4, and a count of 0 throws ArithmeticException.
         */
        @JvmStatic
        fun Int.wrapIndex(count: Int): Int = (this % count + count) % count

        /**
         * A negative tolerance behaves like its absolute value.
         */
        @JvmStatic
        fun isWithinTolerance(value: Float, other: Float, tolerance: Float): Boolean =
            abs(value - other) <= abs(tolerance)

        /**
         * Only values above step are rounded to the nearest multiple, and rint sends halves to the
         * even multiple. For example, 25 with step 10 gives rint(2.5) = 2, so 20, while 7 with
         * step 10 is returned as 7.
         */
        @JvmStatic
        fun Float.roundToStep(step: Int): Float {
            val value = this
            val roundfactor: Double
            if (value > step) {
                roundfactor = Math.rint((value / step).toDouble())
            } else return value

            return roundfactor.toFloat() * step
        }
    }
}

/*
 * Implements a float decay spec by delegating to FlingPhysics, built from scroll friction and the
 * given density. The target value is the initial value plus the total fling distance, signed by
 * the start velocity. Value and velocity at a play time first convert nanoseconds to milliseconds,
 * and duration converts milliseconds back to nanoseconds.
 */
package unnamed

import kotlin.math.sign

class FlingDecayAnimation(density: UnitConverter) : FloatDecaySpec {

    private val flingCalculator = FlingPhysics(FlingFriction.scrollFriction(), density)

    override fun absVelocityThreshold(): Float {
        return 0.0f
    }

    private fun scaledDistance(startVelocity: Float): Float {
        return this.flingCalculator.totalDistance(startVelocity) * sign(startVelocity)
    }

    override fun velocityFromNanos(playTimeNanos: Long, initialValue: Float, initialVelocity: Float): Float {
        // Integer division truncates, so 1,999,999 ns becomes 1 ms.
        val playTimeMillis = playTimeNanos / 1000000L
        return this.flingCalculator.motion(initialVelocity).velocityAt(playTimeMillis)
    }

    override fun durationNanos(initialValue: Float, initialVelocity: Float): Long {
        return this.flingCalculator.durationMillis(initialVelocity) * 1000000L
    }

    override fun targetValue(initialValue: Float, initialVelocity: Float): Float {
        return initialValue + scaledDistance(initialVelocity)
    }

    override fun valueFromNanos(playTimeNanos: Long, initialValue: Float, initialVelocity: Float): Float {
        val playTimeMillis = playTimeNanos / 1000000L
        return initialValue + this.flingCalculator.motion(initialVelocity).offsetAt(playTimeMillis)
    }
}

/*
 * Maps normalized fling time to distance and velocity coefficients by interpolating a precomputed
 * spline table.
 */
package unnamed

import kotlin.math.absoluteValue
import kotlin.math.ln

object FlingCurve {

    data class FlingResult(
        val distanceCoefficient: Float,
        val velocityCoefficient: Float
    )

    /**
     * Both tables hold LOOK_UP_TS + 1 samples, so index ss + 1 stays in range.
     */
    private val splineDistances = FloatArray(LOOK_UP_TS + 1)
    private val splineVelocities = FloatArray(LOOK_UP_TS + 1)

    init {
        CubicBezierTable.buildCubicBezierTable(splineDistances, splineVelocities, LOOK_UP_TS)
    }

    fun getLogFlingFactor(velocity : Float, friction : Float) : Double {
        return ln((velocity.absoluteValue * 0.35f).toDouble() / friction)
    }

    fun getFlingCoefficients(time: Float): FlingResult {
        var distanceCoefficient = 1.0f
        var velocityCoefficient = 0.0f
        // For example, time 0.505 gives ss 50, t0 0.5 and dt 0.005. Velocity is then (d[51] -
        // d[50]) divided by 0.01, and distance is d[50] plus 0.005 times that velocity. A time of
        // 1 or more skips this step and returns distance 1 and velocity 0.
        val ss = (LOOK_UP_TS * time).toInt()
        if (ss < LOOK_UP_TS) {
            // interpolate linearly between the two nearest precomputed samples
            val t0 = ss.toFloat() / LOOK_UP_TS
            val dt = time - t0
            val d0 = splineDistances[ss]
            val velocity = (splineDistances[ss + 1] - d0) / ((ss + 1).toFloat() / LOOK_UP_TS - t0)
            velocityCoefficient = velocity
            distanceCoefficient = d0 + dt * velocity
        }
        return FlingResult(distanceCoefficient, velocityCoefficient)
    }

    private const val LOOK_UP_TS = 100
}

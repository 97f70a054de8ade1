@file:JvmName("Interpolation")

package unnamed

/**
 * Interpolates between two [Transform]s using the specified fraction.
 * A missing [TimeRange] on either side is treated as a default one.
 */
fun interpolate(start: Transform, stop: Transform, fraction: Float): Transform {
    // Both sides need a TimeRange for lerp, so a missing one becomes a default TimeRange rather
    // than null.
    val fromDuration = start.timeRange ?: TimeRange()
    val toDuration = stop.timeRange ?: TimeRange()

    return Transform(
        StateInterpolator.pickByFraction(start.primaryMode, stop.primaryMode, fraction),
        StateInterpolator.pickByFraction(start.secondaryMode, stop.secondaryMode, fraction),
        StateInterpolator.interpolateLong(start.amount, stop.amount, fraction),
        TimeRangeInterpolation.lerp(fromDuration, toDuration, fraction))
}

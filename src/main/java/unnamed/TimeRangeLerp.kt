/*
 * Interpolates a TimeRange by blending its start and end separately with one fraction.
 */
package unnamed

fun lerp(
    start: TimeRange,
    stop: TimeRange,
    fraction: Float,
): TimeRange =
    TimeRange(
        start = lerp(start.start, stop.start, fraction),
        end = lerp(start.end, stop.end, fraction),
    )

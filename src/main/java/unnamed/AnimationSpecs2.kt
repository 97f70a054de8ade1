/*
 * Defines three animation specs built from durations and easing curves, and a suspend helper that
 * moves an Animatable to a target value. The helper prefers a spec obtained through t8f.a from to,
 * falls back to one obtained from from, and otherwise has none.
 */
package unnamed

internal val springSpec = aj40<eje>(
    durationMillis = 120,
    easing = MotionEasings.standardEasing,
)

internal val slowEaseSpec = aj40<eje>(
    durationMillis = 150,
    easing = t18(0.4f, 0f, 0.6f, 1f),
)

internal val fastEaseSpec = aj40<eje>(
    durationMillis = 120,
    easing = t18(0.4f, 0f, 0.6f, 1f),
)

internal suspend fun Animatable2<eje, *>.animateToTarget(
    target: Float,
    from: rek?,
    to: rek?,
) {
    val spec =
        if (to != null) {
            t8f.a.a(to)
        } else if (from != null) {
            t8f.a.b(from)
        } else {
            null
        }

    // When neither to nor from is given, the value jumps at once instead of animating.
    if (spec != null) {
        animateTo(eje.d(target), spec)
    } else {
        snapTo(eje.d(target))
    }
}

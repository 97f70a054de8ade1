/*
 * Builds on0 instances for Float values with zero velocity and Long.MIN_VALUE timestamps by
 * default, copies one while overriding chosen fields, and converts a value through h360.
 */
package unnamed

fun createAnimationState(
    initialValue: Float,
    initialVelocity: Float = 0f,
    lastFrameTimeNanos: Long = Long.MIN_VALUE,
    finishedTimeNanos: Long = Long.MIN_VALUE,
    isRunning: Boolean = false
): on0<Float, yn0> {
    return on0(
        Float.d,
        initialValue,
        a(initialVelocity),
        lastFrameTimeNanos,
        finishedTimeNanos,
        isRunning
    )
}

/**
 * Every default argument is read from the receiver, so callers pass only the fields that change;
 * e() from the receiver is always carried over.
 */
fun <T, V : bo0> on0<T, V>.copyAnimationState(
    value: T = this.value,
    velocityVector: V = this.i().b(),
    lastFrameTimeNanos: Long = this.d(),
    finishedTimeNanos: Long = this.b(),
    isRunning: Boolean = this.j()
): on0<T, V> {
    return on0(
        e(),
        value,
        velocityVector,
        lastFrameTimeNanos,
        finishedTimeNanos,
        isRunning
    )
}

fun <T, V : bo0> h360<T, V>.toVector(value: T): V =
    a().invoke(value).d()

/*
 * Computes a timed animation's total nanosecond duration as its millisecond duration plus delay,
 * ignoring values and velocity.
 */
package unnamed

interface TimedVectorAnimation<V : FloatBuffer2> : AnimationSpecWithVelocity<V> {
    val durationMillis: Int
    val delayMillis: Int

    override fun getDurationNanos(initialValue: V, targetValue: V, initialVelocity: V):
            Long = (durationMillis + delayMillis) * 1000000L
}

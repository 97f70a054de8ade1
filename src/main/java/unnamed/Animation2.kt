/*
 * Describes an animation sampled by play time in nanoseconds, converting values to float vectors
 * through twoWayConverter.
 */
package unnamed

sealed interface Animation2<T, V : FloatBuffer2> {
    val isFinished: Boolean
    val durationNanos: Long
    val targetValue: T
    fun getVelocityVector(playTimeNanos: Long): V
    fun getValueFromNanos(playTimeNanos: Long): T

    /**
     * Inclusive: play time equal to durationNanos counts as finished.
     */
    fun isFinishedAt(playTimeNanos: Long): Boolean =
        playTimeNanos >= durationNanos

    val twoWayConverter: BidirectionalConverter<T, V>
}

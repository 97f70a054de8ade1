package unnamed

/**
 * Animation over vectors of type [V]: its duration, its value and velocity at a given play time,
 * and its end value.
 */
interface VectorizedAnimation<V : FloatBuffer2> {
    /**
     * Duration of the animation in nanoseconds for the given initial value, target value and
     * initial velocity.
     */
    fun getDurationNanos(
        initialValue: V,
        targetValue: V,
        initialVelocity: V,
    ): Long

    /**
     * Value reached at the end of [getDurationNanos].
     */
    fun getEndValue(
        initialValue: V,
        targetValue: V,
        initialVelocity: V,
    ): V {
        // The end value is the value sampled exactly at the duration, so changing either method
        // changes it too. For example, a 300_000_000 ns duration samples the value at 300 ms.
        return getValueFromNanos(
            getDurationNanos(
                initialValue,
                targetValue,
                initialVelocity
            ),
            initialValue,
            targetValue,
            initialVelocity
        )
    }

    /**
     * Value of the animation at the given play time.
     */
    fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: V,
        targetValue: V,
        initialVelocity: V,
    ): V

    /**
     * Velocity of the animation at the given play time.
     */
    fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: V,
        targetValue: V,
        initialVelocity: V,
    ): V

    fun isFinished(): Boolean
}

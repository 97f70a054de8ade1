/*
 * Describes a float animation through functions of play time in nanoseconds, start value, target
 * value and starting velocity. Implementers supply value, velocity and duration. The end velocity
 * is the velocity asked for at the computed duration.
 */
package unnamed

public interface FloatAnimationSpec : ViewTransformer<Float> {
    /**
     * The converter is ignored; the vectorized spec always wraps this spec itself.
     */
    override fun <V : AnimationVector> vectorize(
        converter: TwoWayConverter<Float, V>
    ): VectorizedAnimationSpec<V> = VectorizedAnimationSpec(this)

    public fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: Float,
        targetValue: Float,
        initialVelocity: Float
    ): Float

    public fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: Float,
        targetValue: Float,
        initialVelocity: Float
    ): Float

    public fun getDurationNanos(
        initialValue: Float,
        targetValue: Float,
        initialVelocity: Float
    ): Long

    public fun getEndVelocity(
        initialValue: Float,
        targetValue: Float,
        initialVelocity: Float
    ): Float =
        getVelocityFromNanos(
            getDurationNanos(initialValue, targetValue, initialVelocity),
            initialValue,
            targetValue,
            initialVelocity
        )
}

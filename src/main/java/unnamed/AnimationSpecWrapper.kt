/*
 * Adapts a FloatTween built from duration, delay and easing to AnimationSpec2 through a
 * VectorizedSpec. Value and velocity queries go to that inner spec. The infinite flag, end
 * velocity and duration come from AnimationSpec2's own default implementations.
 */
package unnamed

class AnimationSpecWrapper2<V : FloatBuffer2>(
    override val durationMillis: Int,
    override val delayMillis: Int,
    private val easing: Interpolator2
) : AnimationSpec2<V> {
    /**
     * Built once per wrapper from the constructor arguments and reused by every value and velocity
     * query.
     */
    private val animationSpec: VectorizedSpec<V> = VectorizedSpec(
        FloatTween(durationMillis, delayMillis, easing)
    )

    /**
     * super<AnimationSpec2> selects the interface default rather than animationSpec, here and in
     * the last two overrides.
     */
    override val isInfiniteSpec: Boolean
        get() {
            return super<AnimationSpec2>.isInfiniteSpec
        }

    override fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: V,
        targetValue: V,
        initialVelocity: V
    ): V {
        return animationSpec.getValueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    override fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: V,
        targetValue: V,
        initialVelocity: V
    ): V {
        return animationSpec.getVelocityFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    override fun getEndVelocity(
        initialValue: V,
        targetValue: V,
        initialVelocity: V
    ): V {
        return super<AnimationSpec2>.getEndVelocity(initialValue, targetValue, initialVelocity)
    }

    override fun getDurationNanos(
        initialValue: V,
        targetValue: V,
        initialVelocity: V
    ): Long {
        return super<AnimationSpec2>.getDurationNanos(initialValue, targetValue, initialVelocity)
    }
}

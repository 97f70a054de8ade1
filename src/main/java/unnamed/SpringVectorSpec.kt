/*
 * A spring animation spec for vector values, built from a damping ratio, a stiffness and a
 * visibility threshold. The public constructor turns these into VectorAnimations through
 * createKeyframes, and the init block wraps the result in a VectorizedSpec. Every animation query
 * is then forwarded unchanged to that wrapped spec.
 */
package unnamed

class SpringVectorSpec<V : FloatBuffer2> private constructor(
    private val dampingRatio: Float,
    private val stiffness: Float,
    anims: VectorAnimations
) : AnimationSpecWithVelocity<V> {
    /**
     * Set once in init from the animations the private constructor receives.
     */
    private val wrappedSpec: VectorizedSpec<V>

    /**
     * This is the only public way to build the spec; the threshold goes to createKeyframes and is
     * not stored.
     */
    constructor(dampingRatio: Float, stiffness: Float, visibilityThreshold: V) : this(
        dampingRatio,
        stiffness,
        createKeyframes(
            visibilityThreshold,
            dampingRatio,
            stiffness
        )
    )

    init {
        this.wrappedSpec = VectorizedSpec(anims)
    }

    override fun isFinished(): Boolean {
        return wrappedSpec.isFinished()
    }

    override fun getEndVelocity(initialValue: V, targetValue: V, initialVelocity: V): V {
        return wrappedSpec.getEndVelocity(initialValue, targetValue, initialVelocity)
    }

    override fun getValueFromNanos(playTimeNanos: Long, initialValue: V, targetValue: V, initialVelocity: V): V {
        return wrappedSpec.getValueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    override fun getVelocityFromNanos(playTimeNanos: Long, initialValue: V, targetValue: V, initialVelocity: V): V {
        return wrappedSpec.getVelocityFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    override fun getDurationNanos(initialValue: V, targetValue: V, initialVelocity: V): Long {
        return wrappedSpec.getDurationNanos(initialValue, targetValue, initialVelocity)
    }
}

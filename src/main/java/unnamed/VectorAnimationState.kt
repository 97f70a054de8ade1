/*
 * Plays a decay animation from a starting value and velocity, and answers value and velocity
 * queries by play time in nanoseconds. The secondary constructor vectorizes a DecayAnimationSpec,
 * so the primary one works only with vectors. The target value and duration are computed once, at
 * construction, from the start vector and the initial velocity. Queries before the duration
 * delegate to the spec; from the duration on, they return the fixed target value and a clamped end
 * velocity.
 */
package unnamed

import androidx.compose.animation.core.Animation
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorizedDecayAnimationSpec
import androidx.compose.animation.core.copy

class VectorAnimationState<T, V : AnimationVector>(
    private val animationSpec: VectorizedDecayAnimationSpec<V>,
    override val typeConverter: TwoWayConverter<T, V>,
    private val initialValue: T,
    initialVelocityVector: V
) : Animation<T, V> {

    constructor(
        animationSpec: DecayAnimationSpec<T>,
        typeConverter: TwoWayConverter<T, V>,
        initialValue: T,
        initialVelocityVector: V
    ) : this(
        animationSpec = animationSpec.vectorize(typeConverter),
        typeConverter = typeConverter,
        initialValue = initialValue,
        initialVelocityVector = initialVelocityVector
    )

    private var finished = false

    override val isInfinite: Boolean
        get() = finished

    private val startVector: V = typeConverter.convertToVector(initialValue)

    /**
     * A copy is kept so that later changes to the caller's vector cannot alter the values or
     * velocities reported during play.
     */
    private val velocityVector: V = initialVelocityVector.copy()

    override val targetValue: T = typeConverter.convertFromVector(
        animationSpec.getTargetValue(
            startVector,
            initialVelocityVector
        )
    )

    override fun getVelocityVectorFromNanos(playTimeNanos: Long): V {
        return if (!isFinishedFromNanos(playTimeNanos)) {
            animationSpec.getVelocityFromNanos(playTimeNanos, startVector, velocityVector)
        } else {
            endVector
        }
    }

    /**
     * This must be initialised before endVector, which reads it, because properties initialise in
     * declaration order.
     */
    override val durationNanos: Long =
        animationSpec.getDurationNanos(startVector, initialVelocityVector)

    // Velocity at the end of the animation, clamped to the spec's velocity threshold
    private val endVector: V =
        animationSpec.getVelocityFromNanos(
            durationNanos, startVector, initialVelocityVector
        ).copy().apply {
            // Each component is clamped separately: with a threshold of 0.1, a final velocity of
            // 0.3 becomes 0.1, while -0.05 stays unchanged.
            repeat(size) {
                this[it] = this[it].coerceIn(
                    -(animationSpec.absVelocityThreshold), animationSpec.absVelocityThreshold
                )
            }
        }

    override fun getValueFromNanos(playTimeNanos: Long): T {
        return if (!isFinishedFromNanos(playTimeNanos)) {
            typeConverter.convertFromVector(
                animationSpec.getValueFromNanos(playTimeNanos, startVector, velocityVector)
            )
        } else targetValue
    }
}

/*
 * Holds the state of an animation. The current value sits in Compose mutable state, so reading
 * value is observed by recomposition, while velocity, frame times and the running flag are plain
 * fields. The typeConverter maps between T and its vector form, and h converts the stored velocity
 * vector back to T.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

public class AnimationState<T, V : AnimationVector>(
    public val typeConverter: TwoWayConverter<T, V>,
    initialValue: T,
    initialVelocityVector: V? = null,
    public var lastFrameTimeNanos: Long = Long.MIN_VALUE,
    public var finishedTimeNanos: Long = Long.MIN_VALUE,
    public var isRunning: Boolean = false,
) : State<T> {

    private val valueState: MutableState<T> = mutableStateOf(initialValue)

    override val value: T
        get() = valueState.value

    public var velocityVector: V = initialVelocityVector?.let { co0.b(it) } ?: pn0.e(typeConverter, initialValue)

    public fun setValue(value: T) {
        this.valueState.value = value
    }

    public fun h(): T {
        return this.typeConverter.convertFromVector(this.velocityVector)
    }
}

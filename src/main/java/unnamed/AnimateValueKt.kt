package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * Shared instance: animateFloatAsState compares against it by identity to tell that the caller
 * kept the default spec.
 */
private val defaultFloatSpec = spring<Float>()

/**
 * Uses the Dp visibility threshold so the spring settles once it is that close to the target.
 */
private val defaultDpSpec = spring(visibilityThreshold = Dp.VisibilityThreshold)

private val defaultSizeSpec =
    spring(visibilityThreshold = Size.VisibilityThreshold)

private val defaultOffsetSpec =
    spring(visibilityThreshold = Offset.VisibilityThreshold)

private val defaultRectSpec = spring(
    visibilityThreshold = Rect.VisibilityThreshold
)

private val defaultIntSpec = spring(
    visibilityThreshold = Int.VisibilityThreshold
)

private val defaultIntOffsetSpec =
    spring(visibilityThreshold = IntOffset.VisibilityThreshold)

private val defaultIntSizeSpec =
    spring(visibilityThreshold = IntSize.VisibilityThreshold)

private val defaultValueSpec: AnimationSpec<Any?> = spring()

/**
 * This composable function accepts a target value and returns a [State] object, the `value` property of which
 * will be continuously updated during the animation using [animateValueAsState] until the target value is reached.
 *
 * @param targetValue Target value of the animation
 * @param animationSpec The animation that will be used to change the value through time.
 * Physics animation will be used by default to create fluid transitions.
 * @param visibilityThreshold An optional threshold to define "closeness" to the target value when
 * the termination of the animation may be determined. It is applied when the default spec is used.
 * @param finishedListener A listener that would be called for when the animation is finished. The
 * value at the end of the animation is passed back to the listener as a parameter.
 * @return A [State] object, the `value` property of which is updated by animation
 */
@Composable
fun animateFloatAsState(
    targetValue: Float,
    animationSpec: AnimationSpec<Float> = defaultFloatSpec,
    visibilityThreshold: Float = 0.01f,
    finishedListener: ((Float) -> Unit)? = null
): State<Float> {
    // The default spec is rebuilt so that it uses the given visibility threshold.
    val resolvedAnimSpec = if (animationSpec === defaultFloatSpec) {
        // Remembered per threshold, so the same spec instance is reused across recompositions and
        // rebuilt only when the threshold changes.
        remember(visibilityThreshold) { spring(visibilityThreshold = visibilityThreshold) }
    } else {
        animationSpec
    }
    return animateValueAsState(
        targetValue,
        Float.VectorConverter,
        resolvedAnimSpec,
        visibilityThreshold,
        finishedListener
    )
}

/**
 * This composable function accepts a target value and returns a [State] object, the `value` property of which
 * will be continuously updated during the animation using [animateValueAsState] until the target value is reached.
 *
 * @param targetValue Target value of the animation
 * @param animationSpec The animation that will be used to change the value through time.
 * Physics animation will be used by default to create fluid transitions.
 * @param finishedListener A listener that would be called for when the animation is finished. The
 * value at the end of the animation is passed back to the listener as a parameter.
 * @return A [State] object, the `value` property of which is updated by animation
 */
@Composable
fun animateDpAsState(
    targetValue: Dp,
    animationSpec: AnimationSpec<Dp> = defaultDpSpec,
    finishedListener: ((Dp) -> Unit)? = null
): State<Dp> {
    return animateValueAsState(
        targetValue,
        Dp.VectorConverter,
        animationSpec,
        finishedListener = finishedListener
    )
}

/**
 * The Animatable, the channel and the default spec are remembered without keys, so a later change
 * of typeConverter or visibilityThreshold has no effect after the first composition.
 */
@Composable
fun <T, V : AnimationVector> animateValueAsState(
    targetValue: T,
    typeConverter: TwoWayConverter<T, V>,
    @Suppress("UNCHECKED_CAST")
    animationSpec: AnimationSpec<T> = defaultValueSpec as AnimationSpec<T>,
    visibilityThreshold: T? = null,
    finishedListener: ((T) -> Unit)? = null
): State<T> {
    val anim = remember { Animatable(targetValue, typeConverter) }
    // Both values are read through updated state, so the long-running effect sees the latest
    // listener and spec without being restarted.
    val listener by rememberUpdatedState(finishedListener)
    val resolvedSpec = if (animationSpec === defaultValueSpec) {
        remember { spring(visibilityThreshold = visibilityThreshold) }
    } else {
        animationSpec
    }
    val spec by rememberUpdatedState(resolvedSpec)
    // Conflated, so only the newest target is kept. SideEffect sends the target after every
    // successful composition, even when it has not changed.
    val channel = remember { Channel<T>(Channel.CONFLATED) }
    SideEffect {
        channel.trySend(targetValue)
    }
    // The channel is remembered, so this effect starts once and runs for the whole time the call
    // stays in the composition.
    LaunchedEffect(channel) {
        for (target in channel) {
            // Jump to the most recent target if more arrived in the meantime.
            val newTarget = channel.tryReceive().getOrNull() ?: target
            // Each target gets its own child coroutine. Starting animateTo cancels any animation
            // already running on the Animatable, so the listener is called only when an animation
            // completes without being interrupted.
            launch {
                // Repeated sends of the current target must not restart the running animation.
                if (newTarget != anim.targetValue) {
                    anim.animateTo(newTarget, spec)
                    listener?.invoke(anim.value)
                }
            }
        }
    }
    return anim.asState()
}

/*
 * Chooses linear tween specs for press and release changes by interaction type, and remembers a
 * shadow indication for composables. Press takes 45 ms for focus-gained and drag-start and 15 ms
 * otherwise. Release takes 150 ms for drag-start and 15 ms otherwise.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

private val defaultSpec =
    TweenSpec<Float>(
        durationMillis = 15,
        easing = linearEasing,
    )

/** Animation spec for a press state change, picked based on [interaction]. */
fun animationSpecForPress(interaction: Interaction): ViewTransformer<Float> {
    return pressSpecFor(interaction)
}

/** Animation spec for a release state change, picked based on [interaction]. */
fun animationSpecForHover(interaction: Interaction): ViewTransformer<Float> {
    return releaseSpecFor(interaction)
}

private fun pressSpecFor(interaction: Interaction): ViewTransformer<Float> {
    return when (interaction) {
        is HoverEnterInteraction -> defaultSpec
        is FocusGainedInteraction -> TweenSpec(
            durationMillis = 45,
            easing = linearEasing,
        )
        is DragStartInteraction -> TweenSpec(
            durationMillis = 45,
            easing = linearEasing,
        )
        else -> defaultSpec
    }
}

private fun releaseSpecFor(interaction: Interaction): ViewTransformer<Float> {
    return when (interaction) {
        is HoverEnterInteraction -> defaultSpec
        is FocusGainedInteraction -> defaultSpec
        is DragStartInteraction -> TweenSpec(
            durationMillis = 150,
            easing = linearEasing,
        )
        else -> defaultSpec
    }
}

@Composable
fun rememberAnimatedShadow(
    disabled: Boolean = true,
    elevation: Dp = Dp.Unspecified,
    defaultElevation: Color = Color.Unspecified,
): Indication {
    val shadowColor = stateFlowIn(defaultElevation)

    // The indication is rebuilt only when disabled or elevation changes. A new shadowColor on its
    // own does not rebuild it.
    return remember(disabled, elevation) {
        ShadowIndication(disabled, elevation, shadowColor)
    }
}

/*
 * Adds tap detection to a text field and reports press interactions to an optional handler; when
 * disabled, the modifier comes back unchanged. A remembered pressed state is shared between the
 * pointer callbacks and a dispose effect, so at most one press stays open. A new press first
 * cancels any earlier one, and the end of a gesture sends Release or Cancel. Leaving composition,
 * or a change of handler, clears a press that is still pending.
 */
package unnamed

import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import kotlinx.coroutines.launch

fun Modifier.tapPressTextFieldModifier(
    interactionSource: InteractionHandler?,
    enabled: Boolean,
    onTap: (Offset) -> Unit
): Modifier = if (!enabled) {
    this
} else {
    composed {
        val scope = rememberCoroutineScope()
        val pressed = remember { mutableStateOf<PressInteraction.Press?>(null) }
        // Reads the latest onTap, so the pointerInput block, keyed only on interactionSource,
        // doesn't restart when the lambda changes.
        val currentOnTap by rememberUpdatedState(onTap)

        DisposableEffect(interactionSource) {
            onDispose {
                pressed.value?.let { press ->
                    interactionSource?.canHandle(PressInteraction.Cancel(press))
                    pressed.value = null
                }
            }
        }

        Modifier.pointerInput(interactionSource) {
            detectTapAndPress(
                onPress = { offset ->
                    scope.launch {
                        // Ends a press left from an earlier gesture before a new one is recorded.
                        pressed.value?.let { previousPress ->
                            interactionSource?.handleInteraction(
                                PressInteraction.Cancel(previousPress)
                            )
                            pressed.value = null
                        }
                        val press = PressInteraction.Press(offset)
                        interactionSource?.handleInteraction(press)
                        pressed.value = press
                    }
                    val released = tryAwaitRelease()
                    scope.launch {
                        // tryAwaitRelease returns false when the gesture is cancelled, so the
                        // press ends with Cancel instead of Release.
                        pressed.value?.let { previousPress ->
                            val interaction = if (released) {
                                PressInteraction.Release(previousPress)
                            } else {
                                PressInteraction.Cancel(previousPress)
                            }
                            interactionSource?.handleInteraction(interaction)
                            pressed.value = null
                        }
                    }
                },
                onTap = { offset ->
                    currentOnTap(offset)
                }
            )
        }
    }
}

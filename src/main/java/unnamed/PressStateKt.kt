/*
 * Turns the receiver's interaction stream into a Compose boolean state that is true while at least
 * one press is outstanding.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/**
 * Represents whether a [PointerId] press reported by this
 * [ItemsStreamProvider] is currently pressed.
 */
@Composable
fun ItemsStreamProvider.collectIsPressedAsState(): State<Boolean> {
    val isPressed = remember { mutableStateOf(false) }

    LaunchedEffect(this) {
        // Presses are kept in a list rather than a single flag, so overlapping presses keep the
        // state true until the last one ends. For example, two presses followed by one release
        // leaves one entry, so the state is still true.
        val pressInteractions = mutableListOf<PointerId>()
        itemsStream.collect { interaction ->
            when (interaction) {
                is PointerId -> pressInteractions += interaction
                is PressWrapper -> pressInteractions -= interaction.press
                is PressRelease -> pressInteractions -= interaction.press
            }
            isPressed.value = pressInteractions.isNotEmpty()
        }
    }

    return isPressed
}

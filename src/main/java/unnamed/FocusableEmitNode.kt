package unnamed

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import kotlinx.coroutines.launch

internal class FocusableInteractionNode(
    private var interactionSource: MutableInteractionSource?
) : Modifier.Node() {
    private var focusedInteraction: FocusInteraction.Focus? = null

    /**
     * Emits [interaction] from the node's coroutine scope once the node is attached, otherwise
     * tries to emit it right away.
     */
    private fun MutableInteractionSource.emitWithFallback(interaction: Interaction) {
        // Before attach the node's coroutineScope is not usable. tryEmit does not suspend and
        // returns false if it cannot emit.
        if (isAttached) {
            coroutineScope.launch { emit(interaction) }
        } else {
            tryEmit(interaction)
        }
    }
}

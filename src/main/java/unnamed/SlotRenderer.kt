/*
 * Contract for rendering an arbitrary slot object together with composable content.
 */
package unnamed

import androidx.compose.runtime.Composable

interface SlotRenderer {
    @Composable
    fun render(slot: Any, content: @Composable () -> Unit)
}

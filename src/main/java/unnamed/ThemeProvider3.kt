package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember

object ThemeProvider3 {
    /**
     * Defaults to null, so current() falls back to the input service.
     */
    private val localController = compositionLocalOf<InputController?> { null }

    /**
     * Wraps the current [InputService] in a controller, or returns null when none is provided.
     */
    @Composable
    private fun delegatingController(): InputController? {
        val inputService = LocalInputService.current ?: return null
        // A new controller is built only when the input service instance changes.
        return remember(inputService) { DelegatingInputController(inputService) }
    }

    /**
     * The provided controller, falling back to one that delegates to the current [InputService].
     */
    @Composable
    fun current(): InputController? {
        return localController.current ?: delegatingController()
    }
}

package unnamed

import androidx.compose.runtime.Composable

class ComposeWrapper(composeDependencies: ComposeDependencies) : ComposeHost(composeDependencies) {
    /**
     * Draws nothing of its own.
     */
    @Composable
    override fun Content() {}
}

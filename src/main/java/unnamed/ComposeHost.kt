/*
 * Each getBinder call takes a ComposeView from the factory, sets the subclass's Content composable
 * on it with the shared dependencies, and wraps it in a ComposeResult.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView

abstract class ComposeHost(
    private val composeDependencies: ComposeDependencies,
    private val composeViewFactory: () -> ComposeView =
        ComposeViewFactory(composeDependencies),
) : ItemHost {

    @Composable
    abstract fun Content(): Unit

    override fun getBinder(): ComposeResult {
        val composeView = composeViewFactory()
        composeView.setComposeContent(composeDependencies) {
            Content()
        }
        return ComposeResult.of(composeView)
    }
}

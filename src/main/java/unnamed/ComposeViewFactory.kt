/*
 * Each call builds a new ComposeView on the dependencies' context, tagged with a fixed id.
 */
package unnamed

import androidx.compose.ui.platform.ComposeView

class ComposeViewFactory(
    private val dependencies: ComposeDependencies,
) : () -> ComposeView {

    override fun invoke(): ComposeView {
        return ComposeView(dependencies.context).apply {
            id = ComposeViewIds.ID
        }
    }
}

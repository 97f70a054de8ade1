/*
 * Compose host whose content renders ShowCodeScreen inside ProvideComposableObjectGraph, which
 * receives the injected show code graph builder.
 */
package unnamed

import androidx.compose.runtime.Composable
import com.twitter.aeromod.onboarding.core.showcode.di.ShowCodeComposableObjectGraph

class ShowCodeComposeView internal constructor(
    composeDependencies: ComposeDependencies,
    private val showCodeSubtaskGraphBuilder: ShowCodeComposableObjectGraph.Builder
): ComposeHost(composeDependencies) {
    @Composable
    override fun Content() {
        ComposeGraphProvider.ProvideComposableObjectGraph(showCodeSubtaskGraphBuilder) {
            ShowCodeScreen()
        }
    }
}

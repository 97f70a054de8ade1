/*
 * Renders the community theme settings content and, while composed, hands each ThemeIntent effect
 * from the view model to the effect handler in a coroutine.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.rememberCoroutineScope
import com.twitter.communities.settings.theme.CommunityThemeSettingsViewModel
import kotlinx.coroutines.launch

class CommunityThemeSettingsScreen(
    composeDependencies: ComposeDependencies,
    private val effectHandler: EffectHandler4,
    private val viewModel: CommunityThemeSettingsViewModel
) : ComposeHost(composeDependencies) {

    @Composable
    override fun Content() {
        val scope = rememberCoroutineScope()
        // Forwards the view model's effects to the effect handler while in composition
        DisposableEffect(viewModel, scope) {
            // Effects of other types are dropped by ofType, and subscription errors go to the
            // reporting error handler.
            val disposable = viewModel.effects()
                .ofType(ThemeIntent::class.java)
                .subscribeWithErrorHandling(onError = ErrorHandlers.reporting()) { effect ->
                    scope.launch { effectHandler.handle(effect) }
                }
            // Disposing the subscription here stops effect delivery when viewModel or scope
            // changes or the screen leaves composition, so an old subscription does not keep
            // running.
            object : DisposableEffectResult {
                override fun dispose() {
                    disposable.dispose()
                }
            }
        }
        ThemeSettingsContent()
    }

}

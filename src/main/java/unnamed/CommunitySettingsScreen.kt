/*
 * Hosts the community settings UI in Compose: while composed it subscribes to the view model's
 * effects, keeps only CommunityAction ones and passes each to the effect handler in a coroutine,
 * then renders the settings screen.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberCoroutineScope
import com.twitter.communities.settings.CommunitySettingsViewModel
import kotlinx.coroutines.launch

class CommunitySettingsScreen(
    composeDependencies: ComposeDependencies,
    private val effectHandler: EffectHandler2<CommunityAction>,
    private val viewModel: CommunitySettingsViewModel
) : ComposeBaseHost(composeDependencies) {

    @Composable
    override fun Content() {
        val scope = rememberCoroutineScope()
        // Forward the view model's effects to the effect handler while composed
        DisposableEffect(viewModel, scope) {
            val disposable = viewModel.effects().ofType(CommunityAction::class.java).subscribeTo(
                getDefaultOnErrorHandler()
            ) { effect ->
                scope.launch {
                    effectHandler.handle(effect)
                }
            }
            // The subscription ends here when the composable leaves composition or when viewModel
            // or scope changes, so effects are not launched into a cancelled scope.
            onDispose {
                disposable.dispose()
            }
        }
        SettingsScreenComponents.renderSettingsScreen()
    }
}

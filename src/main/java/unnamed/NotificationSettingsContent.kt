/*
 * Looks up the communities notification settings view model, draws its screen, and while composed
 * collects the model's effects through a filtering collector that hands each one to the effect
 * handler.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import com.twitter.communities.bottomsheet.notificationsettings.CommunitiesNotificationSettingsViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class NotificationSettingsContent(
    composeDependencies: ComposeDependencies,
    private val effectHandler: EffectHandler
) : BaseContent(composeDependencies) {
    @Composable
    override fun Content() {
        val model = LocalViewModelOwner.current.viewModels.get(
            ViewModelRequest.Keyed(ViewModelKey(CommunitiesNotificationSettingsViewModel::class.java, ""))
        ) as CommunitiesNotificationSettingsViewModel
        val onEffect: suspend (Any?) -> Unit = effectHandler::handleEffect
        val scope = rememberCoroutineScope()
        // rememberUpdatedState lets the long-running collector below call the newest handler
        // without restarting the effect.
        val currentOnEffect by rememberUpdatedState(onEffect)

        // Each effect is handled in its own coroutine, always with the latest handler.
        LaunchedEffect(model, scope) {
            // Collection restarts only when the model or scope changes, and it is cancelled when
            // this content leaves the composition.
            model.effects.collect(
                FilteringEffectCollector(
                    FlowCollector { effect -> scope.launch { currentOnEffect(effect) } }
                )
            )
        }
        NotificationSettingsScreen(model)
    }
}

/*
 * Hosts the edit-text-input settings screen in Compose. It looks up the settings view model in the
 * registry and forwards each CommunityEditTextEffect the model emits to the effect handler,
 * running each one on a coroutine tied to the composition. It then renders the page with the
 * config and the toolbar controller.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberCoroutineScope
import com.twitter.communities.settings.edittextinput.CommunityEditTextInputSettingsViewModel
import kotlinx.coroutines.launch

class CommunityEditTextInputSettingsComposeHost(
  composeDependencies: ComposeDependencies,
  private val navigationConfigurator: ToolbarMenuController2,
  private val config: CommunityEditTextInputSettingsConfig,
  private val effectHandler: CommunityEditTextEffectHandler
) : ComposeBaseHost(composeDependencies) {

  @Composable
  override fun Content() {
    val viewModel = resolveViewModel(
      LocalViewModelRegistry.current.graph().lookup(
        ViewModelKey.ForClass(
          ViewModelClassKey(CommunityEditTextInputSettingsViewModel::class.java, "")
        )
      )
    ) as CommunityEditTextInputSettingsViewModel
    // Forward every effect of the view model to the effect handler
    val onEffect: suspend (CommunityEditTextEffect) -> Unit = { effect -> effectHandler.handleEffect(effect) }
    val scope = rememberCoroutineScope()
    // Keyed on viewModel and scope, so a change to either disposes the old subscription and
    // subscribes again; onDispose drops the subscription when the composable leaves composition.
    DisposableEffect(viewModel, scope) {
      val disposable = viewModel.effects()
        .ofType(CommunityEditTextEffect::class.java)
        .subscribeBy(defaultErrorHandler()) { effect ->
          scope.launch { onEffect(effect) }
        }
      onDispose { disposable.dispose() }
    }
    displayEditTextPage(
      config = config,
      navigationConfigurator = navigationConfigurator,
      viewModel = viewModel
    )
  }
}

/*
 * Shows the edit education dialog and, while it is in the composition, relays TrustedFriendsEffect
 * emissions from the view model to the effect handler. Each effect is handled inside the
 * composition's coroutine scope. Accepting dispatches AcceptEducationIntent to the view model, and
 * dismissing closes the dialog through the navigation delegate.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.rememberCoroutineScope
import com.twitter.trustedfriends.feature.implementation.editeducation.TrustedFriendsEditEducationBottomSheetViewModel
import kotlinx.coroutines.launch

/**
 * Compose content of the trusted friends edit education bottom sheet. Effects of the view model
 * are forwarded to the effect handler.
 */
class TrustedFriendsEditEducationContent(
    composeTwitterDependencies: ComposeDependencies,
    private val effectHandler: TrustedFriendsEffectHandler,
    private val viewModel: TrustedFriendsEditEducationBottomSheetViewModel,
    private val dialogNavigationDelegate: PlayerControls,
    private val richTextProcessor: RichTextProcessor,
) : TwoSlotComposable(composeTwitterDependencies) {

    @Composable
    override fun renderPrimary() {
        val uiDispatcher = effectHandler
        val viewModel = viewModel
        // The scope follows the composition, so handler coroutines still running are cancelled
        // when it leaves.
        val coroutineScope = rememberCoroutineScope()
        // A new view model or scope instance disposes the old subscription and subscribes again.
        DisposableEffect(key1 = viewModel, key2 = coroutineScope) {
            // Stream errors go to ErrorHandlers.defaultHandler().
            val effectsDisposable = viewModel.effects()
                .ofType(TrustedFriendsEffect::class.java)
                .subscribeBy(ErrorHandlers.defaultHandler()) { effect ->
                    coroutineScope.launch { uiDispatcher.handle(effect) }
                }
            // Compose calls dispose when the effect leaves or restarts, which ends the
            // subscription.
            object : DisposableEffectResult {
                override fun dispose() {
                    effectsDisposable.dispose()
                }
            }
        }
        TwitterCircleDialog(
            richTextProcessor = richTextProcessor,
            onAcceptEducationButtonPressed = { viewModel.dispatch(AcceptEducationIntent) },
            onDismissEducationButtonPressed = { dialogNavigationDelegate.closeDialog() },
        )
    }
}

/*
 * Renders the trusted friends education dialog as Compose content and relays the view model's
 * effects to a UrlEffectHandler. While composed, a DisposableEffect subscribes to observeEffects,
 * keeps only TrustedFriendsEducationEffect values and handles each one in a launch on a remembered
 * coroutine scope; stream errors go to ErrorHandlers.report(). Dismissing the dialog calls stop on
 * the navigation delegate.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberCoroutineScope
import com.twitter.trustedfriends.feature.implementation.education.TrustedFriendsEducationBottomSheetViewModel
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.launch
import javax.inject.Provider

class TrustedFriendsEducationBottomSheetContent(
    composeTwitterDependencies: ComposeDependencies,
    private val dialogNavigationDelegate: PlayerControls2,
    private val effectHandler: UrlEffectHandler,
    private val viewModel: TrustedFriendsEducationBottomSheetViewModel,
    private val richTextProcessor: Provider<RichTextProcessor>
) : TwoSlotComposable(composeTwitterDependencies) {

    @Composable
    override fun Content() {
        val handler = effectHandler
        val onEffect: suspend (TrustedFriendsEducationEffect) -> Unit = { effect -> handler.handle(effect) }
        val scope = rememberCoroutineScope()
        // Forward the view model's effects to the handler while this content is composed
        DisposableEffect(viewModel, scope) {
            val disposable = viewModel.observeEffects()
                .ofType(TrustedFriendsEducationEffect::class.java)
                .subscribeBy(
                    onError = ErrorHandlers.report(),
                    onNext = { effect -> scope.launch { onEffect(effect) } }
                )
            onDispose { disposable.dispose() }
        }

        EducationUi.RichTextDialog(
            onDismiss = { dialogNavigationDelegate.stop() },
            richTextProcessor.get(),
        )
    }
}

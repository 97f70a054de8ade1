/*
 * Hosts a bottom sheet in Compose. While Content is composed, it subscribes to the view model's
 * effects on the main thread scheduler and keeps only BottomSheetEvent items. Each one goes to the
 * DialogEffectHandler, after which showBottomSheet runs. The subscription is disposed when the
 * content leaves composition or its keys change.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberCoroutineScope
import com.twitter.communities.bottomsheet.CommunitiesBottomFragmentSheetViewModel
import kotlinx.coroutines.launch

class CommunitiesBottomSheetComposable(
    composeDependencies: ComposeDependencies,
    private val effectHandler: DialogEffectHandler,
    private val viewModel: CommunitiesBottomFragmentSheetViewModel,
) : ComposeBaseHost(
    composeDependencies = composeDependencies
) {
    @Composable
    override fun Content() {
        val onEffect: suspend (BottomSheetEvent) -> Unit = { effect -> effectHandler.handleEffect(effect) }
        val scope = rememberCoroutineScope()
        // Forwards the view model's effects to the handler while this content is composed
        DisposableEffect(viewModel, scope) {
            val disposable = viewModel.effects().ofType(BottomSheetEvent::class.java)
                .subscribeBy(mainThreadScheduler()) { effect ->
                    scope.launch { onEffect(effect) }
                }
            onDispose { disposable.dispose() }
        }
        showBottomSheet()
    }
}

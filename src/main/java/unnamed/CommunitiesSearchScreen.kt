/*
 * Hosts the communities search Compose content and routes the view model's effects to a handler.
 * While composed, Content subscribes to the effect stream on the main UI scheduler and keeps only
 * CommunitiesSearchEffect values. It launches each one in the remembered coroutine scope, where
 * the suspend lambda calls effectHandler.handleEffect. SearchContent then draws the screen.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberCoroutineScope
import com.twitter.communities.search.CommunitiesSearchViewModel
import kotlinx.coroutines.launch

internal class CommunitiesSearchScreen(
    composeDependencies: ComposeDependencies,
    private val viewModel: CommunitiesSearchViewModel,
    private val effectHandler: ContentViewEffectHandler
) : ComposeHost(composeDependencies) {

    @Composable
    override fun Content() {
        val onEffect: suspend (CommunitiesSearchEffect) -> Unit = { effect ->
            effectHandler.handleEffect(effect)
        }
        val coroutineScope = rememberCoroutineScope()
        // Forward every search effect of the view model to the handler while this content is composed
        DisposableEffect(viewModel, coroutineScope) {
            val disposable = viewModel.effects()
                .ofType(CommunitiesSearchEffect::class.java)
                .subscribeOnScheduler(UiSchedulers.main(), onNext = { effect ->
                    coroutineScope.launch { onEffect(effect) }
                })
            // Disposing the subscription when the effect leaves composition, or when its keys
            // change, stops effects being sent into a scope that is no longer active.
            onDispose { disposable.dispose() }
        }

        SearchContent()
    }
}

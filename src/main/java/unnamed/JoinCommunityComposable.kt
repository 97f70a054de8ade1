/*
 * Renders the join community screen and sends the view model's effects to a navigation handler.
 * Content fetches the JoinCommunityViewModel from the local view model store under an empty key.
 * It passes each effect to the handler on a coroutine and then draws JoinCommunityContent.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberCoroutineScope
import com.twitter.communities.join.JoinCommunityViewModel
import kotlinx.coroutines.launch

class JoinCommunityComposable(
    composeDependencies: ComposeDependencies,
    private val joinCommunityViewEffectHandler: NavigationEffectHandler2
) : ComposeHost(composeDependencies) {

    @Composable
    override fun Content() {
        val viewModel: JoinCommunityViewModel = cast(
            LocalViewModels.current.viewModelStore.get(
                ViewModelStoreKey.Builder(ViewModelKey(JoinCommunityViewModel::class.java, ""))
            )
        )
        val handler = joinCommunityViewEffectHandler
        val onEffect: suspend (JoinCommunityViewEffect) -> Unit = { effect -> handler.dispatch(effect) }
        val scope = rememberCoroutineScope()
        // Forwards the view model's effects to the handler while this composable is shown
        DisposableEffect(viewModel, scope) {
            val disposable = viewModel.effects
                .ofType(JoinCommunityViewEffect::class.java)
                .subscribeForEffects(effectErrorHandler(), onNext = { effect ->
                    scope.launch {
                        onEffect(effect)
                    }
                })
            onDispose { disposable.dispose() }
        }

        JoinCommunityContent()
    }
}

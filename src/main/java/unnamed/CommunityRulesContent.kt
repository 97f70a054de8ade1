/*
 * Renders the community rules screen from a view model taken from the local view model store. It
 * forwards navigation effects to the handler, reads the community state and binds the rules body's
 * click callbacks to view model methods. The effect subscription lasts as long as the view model
 * and coroutine scope keys stay the same.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.twitter.communities.rules.CommunityRulesViewModel
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.launch

class CommunityRulesContent(
    composeDependencies: ComposeDependencies,
    private val communityRulesEffectHandler: NavigationEffectHandler3
) : ComposeHost(composeDependencies) {

    @Composable
    override fun Content() {
        val viewModel = rememberCommunityRulesViewModel()
        val effectHandler = communityRulesEffectHandler
        val onEffect: suspend (Any) -> Unit = { effect -> effectHandler.handleEffect(effect) }
        val coroutineScope = rememberCoroutineScope()

        // Forwards every effect of the view model to the effect handler on the composition's scope
        DisposableEffect(viewModel, coroutineScope) {
            // Only CommunityRulesNavigationEvent effects get through. Each one launches its own coroutine, so
            // the handler runs asynchronously.
            val disposable = viewModel.effects()
                .ofType(CommunityRulesNavigationEvent::class.java)
                .subscribeBy(onError = getDefaultOnErrorHandler()) { effect ->
                    coroutineScope.launch { onEffect(effect) }
                }
            // Disposing when the composition leaves or a key changes stops effects from reaching a
            // handler tied to an old composition.
            onDispose { disposable.dispose() }
        }

        // Reading through a delegate makes this content recompose whenever the community property
        // changes.
        val state by viewModel.collectProperty(CommunityRulesViewState::community)

        // Two callbacks are remembered per view model, so their references stay stable across
        // recompositions. The URL callback reference is built anew each time.
        TwitterRulesContent.rulesBody(
            state,
            remember(viewModel) { viewModel::onTwitterRulesClicked },
            remember(viewModel) { viewModel::onCtaButtonClicked },
            viewModel::onUrlClicked
        )
    }

    @Composable
    private fun rememberCommunityRulesViewModel(): CommunityRulesViewModel {
        // Looks up the store entry keyed by the view model type with an empty-string key, then
        // casts it through UncheckedCast.cast.
        return UncheckedCast.cast(
            LocalWeaverViewModelOwner
                .current
                .getViewModelStore()
                .get(ViewModelStoreKey.ForType(ViewModelKey(CommunityRulesViewModel::class.java, "")))
        )
    }

}

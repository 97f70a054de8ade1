/*
 * Hosts the member-requests Compose content and connects the view model's Rx effect stream to
 * coroutines. While the composition is active it subscribes to the effects and launches each one
 * into the composition's scope for the effect handler, then draws the content.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberCoroutineScope
import com.twitter.communities.requesttojoin.CommunitiesMemberRequestsViewModel
import kotlinx.coroutines.launch

class CommunitiesMemberRequestsScreen(
    composeDependencies: ComposeDependencies,
    private val viewModel: CommunitiesMemberRequestsViewModel,
    private val effectHandler: CommunitiesMemberRequestsEffectHandler,
) : ComposeHost(composeDependencies) {
    @Composable override fun Content() {
        val handleEffect: suspend (CommunitiesMemberRequestsEffect) -> Unit = { effect ->
            effectHandler.handleEffect(effect)
        }
        val scope = rememberCoroutineScope()
        // each effect of the view model is handled in its own coroutine of the composition scope
        DisposableEffect(viewModel, scope) {
            val effects = viewModel.effect().ofType(CommunitiesMemberRequestsEffect::class.java)
            // Stream errors go to the ErrorReporter handler instead of being thrown from the
            // subscription.
            val disposable = effects.subscribeBy(ErrorReporter.handler(), onNext = { effect ->
                scope.launch { handleEffect(effect) }
            })
            // The subscription is disposed when the composable leaves the composition or when
            // viewModel or scope changes, so no effect is launched into a scope that was
            // cancelled.
            onDispose { disposable.dispose() }
        }

        CommunityMemberRequestsContent()
    }
}

/*
 * Shows the invite-members screen in Compose and passes the view model's effects to the effect
 * handler. Content subscribes to the effect stream inside a DisposableEffect keyed on the view
 * model and coroutine scope. Each effect runs as a suspend call on the composition's scope, while
 * InviteMembersScreen renders from the same view model.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberCoroutineScope
import com.twitter.communities.invite.InviteMembersViewModel
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.launch

class InviteMembersContent(
    composeDependencies: ComposeDependencies,
    private val effectHandler: InviteMembersEffectHandler,
    private val viewModel: InviteMembersViewModel,
) : ComposeHost(composeDependencies) {

    @Composable
    override fun Content() {
        val onEffect: suspend (InviteMembersEffect) -> Unit = { effect -> effectHandler.handle(effect) }
        val scope = rememberCoroutineScope()
        DisposableEffect(viewModel, scope) {
            // Forward each effect of the view model to the effect handler on the composition scope
            val disposable = viewModel.effects().ofType(InviteMembersEffect::class.java).subscribeBy(
                onError = ErrorHandlers.defaultOnError(),
                onNext = { effect ->
                    scope.launch { onEffect(effect) }
                }
            )
            // Disposing the subscription when the composition leaves, or when a key changes, stops
            // effects from reaching a cancelled scope; a new key set subscribes again.
            onDispose { disposable.dispose() }
        }

        InviteMembersScreen(viewModel)
    }
}

/*
 * Shows community member search in Compose, using the view model already held in the local store.
 * User events from its effects stream run through the effect handler on a composition-bound
 * coroutine. Its state feeds displayState along with click callbacks, and report flow results call
 * onMemberRemoved.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import com.twitter.communities.members.search.CommunitiesMemberSearchViewModel
import com.twitter.communities.subsystem.api.args.CommunitiesMemberSearchContentViewArgs
import com.twitter.report.subsystem.ReportFlowWebViewResult
import kotlinx.coroutines.launch

class MemberSearchContentView(
    composeDependencies: ComposeDependencies,
    private val effectHandler: MemberSearchEffectHandler,
    private val reportFlowStarter: AsyncResultHandler<ActivityResultKey, ReportFlowWebViewResult>,
    private val contentViewArgs: CommunitiesMemberSearchContentViewArgs
) : ComposeHost(composeDependencies) {

    companion object

    @Composable
    override fun Content() {
        // The final cast throws ClassCastException if the stored view model is not a
        // CommunitiesMemberSearchViewModel.
        val viewModel = ObjectCasts.cast<WeaverViewModel>(
            WeaverLocals.localViewModelOwner()
                .current
                .viewModelStore
                .get(
                    ViewModelStoreKey.Default(
                        ViewModelKey(
                            CommunitiesMemberSearchViewModel::class.java,
                            ""
                        )
                    )
                )
        ) as CommunitiesMemberSearchViewModel

        // Wrapped as a suspend lambda so each event can be launched into the composable scope from
        // the non-suspending Rx callback.
        val communitiesEffectHandler: suspend (UserEvent) -> Unit = { effect -> effectHandler.handle(effect) }

        val composableScope = rememberCoroutineScope()

        // Keyed on the view model and the scope, so a change to either disposes the old
        // subscription and subscribes again.
        DisposableEffect(viewModel, composableScope) {
            val disposable = viewModel.effects()
                .ofType(UserEvent::class.java)
                .subscribeBy(
                    onError = rxErrorHandler(),
                    onNext = { event ->
                        composableScope.launch {
                            communitiesEffectHandler(event)
                        }
                    }
                )
            // return the cleanup function
            onDispose {
                disposable.dispose()
            }
        }

        // Delegated read, so each state change recomposes and reruns displayState with the new
        // value.
        val vmState by viewModel.collectAsState()

        ReportFlowResultHandler(
            stateHolder = reportFlowStarter,
            onReported = viewModel::onMemberRemoved
        )

        displayState(
            vmState = vmState,
            community = contentViewArgs.community.id,
            onModActionClicked = viewModel::displayRoleChangeConfirmation,
            onUserProfileClicked = viewModel::onUserProfileClicked,
            onInviteClicked = viewModel::onInviteClicked
        )
    }
}

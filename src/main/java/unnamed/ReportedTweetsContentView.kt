/*
 * Shows the reported-tweets screen in Compose by fetching a ReportedTweetsViewModel from the local
 * owner and rendering it with the timestamp presenter. While the content is composed, the model's
 * ReportingAction events go to the effect handler, and results from the report flow are passed
 * back to the model.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberCoroutineScope
import com.twitter.communities.admintools.reportedtweets.ReportedTweetsViewModel
import com.twitter.report.subsystem.ReportFlowWebViewResult
import kotlinx.coroutines.launch

class ReportedTweetsContentView(
    composeDependencies: ComposeDependencies,
    private val effectHandler: CommunityReportEffectHandler,
    private val timestampPresenter: TimestampPresenter,
    private val reportFlowStarter: AsyncResultHandler<ReportFlowActivityResultKey, ReportFlowWebViewResult>
) : ComposeHost(composeDependencies) {

    @Composable
    override fun Content() {
        // The view model is requested by class with an empty key, and the cast fails if the
        // provider returns another type.
        val model = requireViewModel(
            LocalViewModelOwner.current.viewModelProvider()
                .get(ViewModelRequest.ForClass(ViewModelKey(ReportedTweetsViewModel::class.java, "")))
        ) as ReportedTweetsViewModel
        val onEffect: suspend (ReportingAction) -> Unit = { effect ->
            effectHandler.handleEffect(effect)
        }
        val scope = rememberCoroutineScope()
        // Forwards the view model's effects to the effect handler while this content is composed.
        DisposableEffect(model, scope) {
            val disposable = model.events()
                .ofType(ReportingAction::class.java)
                .subscribeWithCoroutine(defaultErrorHandler()) { effect ->
                    scope.launch {
                        onEffect(effect)
                    }
                }
            // Disposing when the model or scope changes keeps a second subscription from stacking
            // onto the old one.
            onDispose {
                disposable.dispose()
            }
        }
        ReportedTweetsContent(
            viewModel = model,
            timestampPresenter = timestampPresenter
        )
        // A result with a URI asks the model to close, while a cancelled result reports a
        // moderation state change.
        reportFlowStarter.OnResultEffect(
            onResultWithUri = {
                model.onCloseRequested()
            },
            onResultCancel = { _: ReportFlowWebViewResult ->
                model.onModerationStateChanged()
            }
        )
    }
}

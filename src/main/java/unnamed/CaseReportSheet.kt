/*
 * Renders the communities case-report bottom sheet in Compose. It fetches the sheet's view model
 * from the current view-model store by class, forwards that view model's profile-navigation
 * effects to the activity effect handler, and draws the sheet with the same view model.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberCoroutineScope
import com.twitter.communities.bottomsheet.casereport.CommunitiesCaseReportBottomSheetViewModel
import kotlinx.coroutines.launch

class CaseReportSheet(
    composeDependencies: ComposeDependencies,
    private val effectHandler: ActivityEffectHandler2
) : TwoSlotComposable(composeDependencies)
{
    @Composable
    override fun renderPrimary()
    {
        val viewModel = ViewModelLookup.unwrap(
            ViewModelLocals.provider()
                .current
                .viewModels()
                .find(ViewModelStoreKey.ForClass(ViewModelKey(CommunitiesCaseReportBottomSheetViewModel::class.java, "")))
        ) as CommunitiesCaseReportBottomSheetViewModel

        val coroutineScope = rememberCoroutineScope()

        // Each effect emitted by the view model is handed to the effect handler on the composition's scope.
        DisposableEffect(viewModel, coroutineScope) {
            // Only ProfileNavigationAction effects pass this filter, and other effect types are
            // dropped. Stream errors go to the default error handler instead of reaching
            // composition.
            val disposable = viewModel.effects()
                .ofType(ProfileNavigationAction::class.java)
                .subscribeSafely(getDefaultOnErrorHandler()) { effect ->
                    coroutineScope.launch {
                        effectHandler.handle(effect)
                    }
                }

            // The subscription ends when the sheet leaves composition or when viewModel or
            // coroutineScope change, so effects are not handled twice or after the sheet is gone.
            onDispose {
                disposable.dispose()
            }
        }

        CommunitiesCaseReportBottomSheet(viewModel)
    }
}

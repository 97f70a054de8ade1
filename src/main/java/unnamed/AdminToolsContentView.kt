/*
 * Hosts the admin tools Compose screen: it finds the AdminToolsViewModel in the Weaver registry,
 * renders AdminToolsContent with it and tells the view model when the content view starts. Effects
 * the view model emits are filtered to CommunityAdminToolsViewEffect, observed on the main
 * scheduler and passed to the injected effect handler.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberCoroutineScope
import com.twitter.communities.admintools.AdminToolsViewModel
import com.twitter.communities.subsystem.api.args.ReportedTweetsContentViewArgs
import kotlinx.coroutines.launch

class AdminToolsContentView(
    composeDependencies: ComposeDependencies,
    private val adminToolsEffectHandler: CommunityEffectHandler,
    private val contentViewStarter: ContentViewStarter<ReportedTweetsContentViewArgs, ContentViewResult.Finished>,
) : ComposeBaseHost(composeDependencies) {

    @Composable
    public override fun Content() {
        // The lookup is by class with an empty spec name, and the `as` cast throws
        // ClassCastException if the instance found is of another type.
        val viewModel = requireViewModel(
            LocalWeaverRegistry.current.viewModels()
                .find(ViewModelKey.ByClass(ViewModelSpec(AdminToolsViewModel::class.java, "")))
        ) as AdminToolsViewModel

        val effectHandler = adminToolsEffectHandler
        val onEffect: suspend (CommunityAdminToolsViewEffect) -> Unit = { effect ->
            effectHandler.handleEffect(effect)
        }
        val scope = rememberCoroutineScope()
        // Forwards every admin tools effect to the handler while the view model stays in composition
        DisposableEffect(viewModel, scope) {
            val effects = viewModel.effects().ofType(CommunityAdminToolsViewEffect::class.java)
            // handleEffect is a suspend call and onNext is not, so each effect is launched in the
            // remembered scope, which Compose cancels when this content leaves composition.
            val disposable = effects.subscribeOnScheduler(UiSchedulers.main(), onNext = { effect ->
                scope.launch { onEffect(effect) }
            })
            onDispose { disposable.dispose() }
        }
        AdminToolsContent(viewModel)
        ContentViewStarterEffect(contentViewStarter, { viewModel.onContentViewStart() }, { })
    }
}

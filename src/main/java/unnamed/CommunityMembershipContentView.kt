/*
 * Hosts the Compose content of the create community screen. It draws the page from the injected
 * navigation configurator, hint box settings and effect handler, then listens for results from the
 * membership settings content view and writes the chosen access into the view model.
 */
package unnamed

import androidx.compose.runtime.Composable
import com.twitter.communities.create.CreateCommunityViewModel
import com.twitter.communities.subsystem.api.args.CommunityMembershipSettingsContentViewArgs
import com.twitter.communities.subsystem.api.args.CommunityMembershipSettingsContentViewResult

internal class CreateCommunityContentViewProvider(
    composeDependencies: ComposeDependencies,
    private val validationConfigFactory: CommunityHintBoxFactory,
    private val navigationConfigurator: CommunityNavigationConfigurator,
    private val contentViewStarter: AsyncResultHandler<CommunityMembershipSettingsContentViewArgs, CommunityMembershipSettingsContentViewResult>,
    private val viewModel: CreateCommunityViewModel,
    private val effectHandler: CommunityMembershipEffectHandler
) : ComposeHost(composeDependencies) {

    @Composable
    override fun Content() {
        showCreateCommunityPage(
            navigationConfigurator = navigationConfigurator,
            validationConfig = validationConfigFactory.createSettings(),
            effectHandler = effectHandler
        )
        contentViewStarter.OnResultEffect { result ->
            viewModel.setAccess(result.communityAccess)
        }
    }
}

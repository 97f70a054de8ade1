package unnamed

import androidx.compose.runtime.Composable

/**
 * Compose host that renders [MembershipSettingsPage].
 *
 * @param composeDependencies Compose dependencies required by the host.
 * @param navigationConfigurator Navigation configuration passed to the page.
 * @param effectHandler Effect handler passed to the page.
 */
class NavigationHost2(
    composeDependencies: ComposeDependencies,
    private val navigationConfigurator: NavigationConfigurator2,
    private val effectHandler: EffectHandler3,
) : ComposeHost(composeDependencies) {

    /**
     * Renders [MembershipSettingsPage] with the configured [navigationConfigurator] and [effectHandler].
     *
     * @see MembershipSettingsPage
     */
    @Composable
    override fun Content() {
        // Arguments are positional, configurator first and then effect handler, and both are the
        // instances held since construction, so every recomposition passes the same objects.
        MembershipSettingsPage(
            navigationConfigurator,
            effectHandler
        )
    }
}

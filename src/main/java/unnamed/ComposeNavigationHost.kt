/*
 * Hosts a Compose screen that renders a CreateRulePage, passing the menu options controller and
 * the bottom sheet effect handler through unchanged.
 */
package unnamed

import androidx.compose.runtime.Composable

class ComposeNavigationHost(
    composeDependencies: ComposeDependencies,
    private val navigationConfigurator: MenuOptionsController,
    private val effectHandler: BottomSheetEffectHandler
) : ComposeHost(composeDependencies) {


    @Composable
    override fun Content() {
        CreateRulePage(
            controller = navigationConfigurator,
            effectHandler = effectHandler
        )
    }
}

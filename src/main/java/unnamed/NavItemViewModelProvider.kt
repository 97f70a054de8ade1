/*
 * Builds a NavItemViewModel; the default implementation forwards every argument except the factory
 * to factory.create.
 */
package unnamed

interface NavItemViewModelProvider {

    fun create(
        navItem: NavItem,
        viewLifecycle: ViewLifecycle,
        backPressedEventObservable: ResultsHolder<BackPressedEvent>,
        factory: NavItemViewModel.Factory
    ): NavItemViewModel = factory.create(navItem, viewLifecycle, backPressedEventObservable)
}

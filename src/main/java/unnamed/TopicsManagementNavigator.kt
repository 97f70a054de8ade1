package unnamed

/**
 * Handles routing to different implementations of the Topics Management Page
 */
class TopicsManagementNavigator(private val navigator: Navigator<*>) {
    fun openTopicsManagementPage() {
        // The switch is read on every call, so a flip applies at the next open.
        if (FeatureSwitches.getCurrent().getBoolean("topics_management_page_urp_migration_enabled")) {
            navigator.goTo(UrpTopicsManagementArgs())
        } else {
            navigator.goTo(TopicsManagementArgs())
        }
    }
}

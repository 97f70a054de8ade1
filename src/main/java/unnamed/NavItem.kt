package unnamed

/**
 * Where a searchable settings entry leads: an activity action (its args or builder), the
 * navigation args of a content screen, or a ready intent.
 */
sealed class NavItem {
    data class Action(val action: Any) : NavItem()

    data class Args(val args: ContentViewArgs) : NavItem()

    data class Intent(val intent: android.content.Intent) : NavItem()
}

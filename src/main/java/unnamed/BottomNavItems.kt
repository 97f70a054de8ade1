/*
 * Defines the fixed set of bottom navigation tabs (home, explore, spaces, communities,
 * notifications and messages), each with plain and selected icons and test tags. Every entry uses
 * the bottom navigation bar mode. Each index runs from 0 to 5 in insertion order, so iteration
 * order and index agree.
 */
package unnamed

object BottomNavItems {
    /**
     * This is a custom getter, so each read builds a new set rather than sharing one instance, and
     * changes a caller makes do not reach later reads. The linked set keeps insertion order, so
     * home always comes first. When adding a tab, keep its index equal to its position: a seventh
     * entry takes index 6.
     */
    val navItems: LinkedHashSet<TabCustomizationItem>
        get() = linkedSetOf(
            TabCustomizationItem(
                destination = TabType.Home,
                icon = Icons.home,
                selectedIcon = Icons.homeSelected,
                iconTestTag = NavTestTags.homeIcon,
                index = 0,
                navigationMode = NavigationMode.BOTTOM_NAVIGATION_BAR,
                itemTestTag = NavTestTags.homeItem
            ),
            TabCustomizationItem(
                destination = TabType.Explore,
                icon = Icons.explore,
                selectedIcon = Icons.exploreSelected,
                iconTestTag = NavTestTags.exploreIcon,
                index = 1,
                navigationMode = NavigationMode.BOTTOM_NAVIGATION_BAR,
                itemTestTag = NavTestTags.exploreItem
            ),
            TabCustomizationItem(
                destination = TabType.Spaces,
                icon = Icons.spaces,
                selectedIcon = Icons.spacesSelected,
                iconTestTag = NavTestTags.spacesIcon,
                index = 2,
                navigationMode = NavigationMode.BOTTOM_NAVIGATION_BAR,
                itemTestTag = NavTestTags.spacesItem
            ),
            TabCustomizationItem(
                destination = TabType.Communities,
                icon = Icons.communities,
                selectedIcon = Icons.communitiesSelected,
                iconTestTag = NavTestTags.communitiesIcon,
                index = 3,
                navigationMode = NavigationMode.BOTTOM_NAVIGATION_BAR,
                itemTestTag = NavTestTags.communitiesItem
            ),
            TabCustomizationItem(
                destination = TabType.Notifications,
                icon = Icons.notifications,
                selectedIcon = Icons.notificationsSelected,
                iconTestTag = NavTestTags.notificationsIcon,
                index = 4,
                navigationMode = NavigationMode.BOTTOM_NAVIGATION_BAR,
                itemTestTag = NavTestTags.notificationsItem
            ),
            TabCustomizationItem(
                destination = TabType.Messages,
                icon = Icons.messages,
                selectedIcon = Icons.messagesSelected,
                iconTestTag = NavTestTags.messagesIcon,
                index = 5,
                navigationMode = NavigationMode.BOTTOM_NAVIGATION_BAR,
                itemTestTag = NavTestTags.messagesItem
            )
        )
}

package unnamed

/**
 * A screen that a navigation flow has gone to (`NavigationEvent4.NavigatedTo`); declares no members, as no caller reads one.
 */
interface NavigationScreen

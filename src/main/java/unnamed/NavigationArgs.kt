package unnamed

/**
 * Marker interface that adds nothing to BaseNavigationArgs.
 */
interface NavigationArgs : BaseNavigationArgs

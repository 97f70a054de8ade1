package unnamed

/**
 * Marker interface that adds nothing to DmInboxContract, the content-view arguments that a
 * navigator is handed.
 */
interface NavigationArgs : DmInboxContract

package unnamed

/**
 * An item of the navigation drawer (`CountedItems`); declares no members, as no caller reads one.
 */
interface DrawerItem

package unnamed

/**
 * A node of a view tree (`VisibilityAware`); declares no members, as no caller reads one.
 */
interface ViewNode

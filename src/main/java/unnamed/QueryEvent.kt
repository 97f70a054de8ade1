package unnamed

/**
 * The event that a `QueryListener` is handed; declares no members, as no caller reads one.
 */
interface QueryEvent

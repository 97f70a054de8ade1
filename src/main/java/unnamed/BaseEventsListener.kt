package unnamed

/**
 * The base of the call events' listeners; no caller reads a member of it.
 */
interface BaseEventsListener

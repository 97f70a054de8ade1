package unnamed

/**
 * An item of a thread that a `ThreadView` shows and updates; declares no members, as no caller
 * reads one.
 */
interface ThreadItem

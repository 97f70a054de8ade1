package unnamed

/**
 * The event that an `EventCallback3` is handed; declares no members, as no caller reads one.
 */
interface CallbackEvent

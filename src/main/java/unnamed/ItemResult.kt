package unnamed

/**
 * The result that `ItemCallbacks.onResult` is handed; declares no members, as no caller reads one.
 */
interface ItemResult

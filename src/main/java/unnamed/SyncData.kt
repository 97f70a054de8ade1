package unnamed

/**
 * The value that SyncAction.Data holds.
 */
interface SyncData

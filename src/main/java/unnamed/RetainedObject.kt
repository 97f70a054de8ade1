package unnamed

/**
 * The retained object that a step's retained graph builds (`LiveSyncPermissionRetainedObjectGraph.Builder`); declares no members, as no caller reads one.
 */
interface RetainedObject

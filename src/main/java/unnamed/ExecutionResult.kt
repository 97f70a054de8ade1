package unnamed

/**
 * A draft as DraftRepository keeps it (read, saved and deleted by draft id).
 */
interface ExecutionResult

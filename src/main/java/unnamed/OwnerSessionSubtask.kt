package unnamed

/**
 * A subtask that belongs to the session of the user who started the flow: the flow ends when
 * another user becomes current (OwnerLogoutMonitor). No subtask of the registry is known to be one.
 */
interface OwnerSessionSubtask

package unnamed

/**
 * An action handed to a Dispatchable modifier element's dispatch.
 */
interface DispatchAction

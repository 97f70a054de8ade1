package unnamed

/**
 * The callbacks that a [LifecycleHost] calls back on its lifecycle's changes.
 */
interface HostCallbacks

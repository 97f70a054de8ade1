package unnamed

/**
 * Returns completion unchanged, with no wrapping and no tracking.
 */
public fun <T> probeCoroutineCreated(completion: qf7<T>): qf7<T> = completion

// No-op hooks invoked with a coroutine frame.
public fun probeCoroutineResumed(frame: qf7<*>) { }

public fun probeCoroutineFrame(frame: qf7<*>) { }

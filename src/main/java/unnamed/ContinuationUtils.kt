package unnamed

import kotlin.coroutines.Continuation

/**
 * Returns completion unchanged, with no wrapping and no tracking.
 */
public fun <T> probeCoroutineCreated(completion: Continuation<T>): Continuation<T> = completion

// No-op hooks invoked with a coroutine frame.
public fun probeCoroutineResumed(frame: Continuation<*>) { }

public fun probeCoroutineFrame(frame: Continuation<*>) { }

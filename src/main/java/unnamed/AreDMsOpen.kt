package unnamed

/**
 * Wrapper around a Boolean.
 */
@JvmInline
value class AreDMsOpen constructor(val b: Boolean)

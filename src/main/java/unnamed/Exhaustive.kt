package unnamed

/**
 * Returns the receiver unchanged.
 */
val <T : Any?> T.exhaustive: T
    get() = this

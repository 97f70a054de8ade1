package unnamed

/**
 * Returns the given boolean unchanged.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun identity(value: Boolean) = value

package unnamed

/**
 * A span of time between two instants in milliseconds.
 */
data class TimeSpan(val start: Long, val end: Long)

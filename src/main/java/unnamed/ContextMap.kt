package unnamed

/**
 * Arbitrary key/value pair.
 */
data class ContextMap(val key: String, val value: String)

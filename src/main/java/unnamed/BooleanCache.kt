package unnamed

/**
 * Holds boolean flags keyed by id.
 */
class BooleanCache {
    /**
     * Keyed by id; a missing key differs from a stored false.
     */
    private val seenFlags = mutableMapOf<Long, Boolean>()
}

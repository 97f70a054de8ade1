package unnamed

/**
 * Simple utility class that allows the caller to check a flag only once
 */
class OneShotFlag {
    private var firstCall = true

    /**
     * Checks if the call is the first one and returns true and false on every call afterwards
     *
     */
    fun consume(): Boolean {
        // The flag is read before it is cleared, so only the first call on an instance returns
        // true.
        val result = firstCall
        firstCall = false
        return result
    }
}

package unnamed

/**
 * Provides the default count.
 */
interface DefaultCountProvider {
    /**
     * Returns 12 unless an implementer overrides it.
     */
    fun getDefaultCount(): Int {
        return 12
    }
}

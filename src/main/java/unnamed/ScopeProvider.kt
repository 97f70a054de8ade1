package unnamed

/**
 * Implementers may leave scope() out and inherit the NONE listener.
 */
interface ScopeProvider {
    // Returns SearchRequestListener.NONE unless overridden
    fun scope(): SearchRequestListener = SearchRequestListener.NONE
}

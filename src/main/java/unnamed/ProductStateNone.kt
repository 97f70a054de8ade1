package unnamed

/**
 * Sealed type containing the NONE state for product states.
 */
sealed class ProductStateNone : ProductState {
    /**
     * The only subtype, so this object is the single NONE value.
     */
    object ProductStateNoneImpl : ProductStateNone()
}

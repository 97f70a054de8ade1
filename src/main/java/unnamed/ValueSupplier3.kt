package unnamed

/**
 * Implementations may return null, since get is declared as Any?.
 */
interface ValueSupplier3 {
    // Returns the supplied value.
    fun get(): Any?
}

package unnamed

/**
 * Wrapper for a commerce product's core data.
 */
data class CommerceItem(val productCoreData: ProductCoreData?)

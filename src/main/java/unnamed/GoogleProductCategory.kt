package unnamed

/**
 * The Google product category of a product, as ProductIdentifiers holds it.
 */
interface GoogleProductCategory

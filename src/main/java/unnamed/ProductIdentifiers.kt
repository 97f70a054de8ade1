/*
 * Groups identifiers for a product; only the last two properties can be read from outside.
 */
package unnamed

data class ProductIdentifiers(
    private val brand: String?,
    private val gtin: String?,
    private val mpn: String?,
    private val productGroupId: String?,
    val customProductType: List<String>?,
    val googleProductCategory: GoogleProductCategory?
)

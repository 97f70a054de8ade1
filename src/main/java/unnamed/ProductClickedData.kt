/*
 * Carries a clicked product's button entity, its list index and its key, read through getters.
 */
package unnamed

data class ProductClickedData(
    private val productUrl: ButtonEntity,
    private val productIndex: Int,
    private val productKey: String
) {

    fun getProductUrl() = productUrl

    fun getProductIndex() = productIndex

    fun getProductKey() = productKey
}

/*
 * Maps a shop module's commerce items to product cards. An item is dropped when it lacks product
 * data, a price that formats, a cover image URL, or a mobile or external URL. Kept cards get
 * consecutive indexes from 0, so an index counts cards, not source positions. The sale price and
 * image stay optional.
 */
package unnamed

class ShopProductMapper(private val priceTextFormatter: MicroValueFormatter) {
    /**
     * Returns null at the first missing required piece, so a null from here skips the item.
     */
    private fun toProduct(commerceItem: CommerceItem?, index: Int): ProductCardData? {
        val productData = commerceItem?.productCoreData ?: return null
        val currencyCode = getCurrencyFormat(productData)

        val format = priceTextFormatter.formatMicroValue(getPriceValue(productData), currencyCode)
            ?: return null

        // The compare-at value comes from productSale's price micro value and may be absent.
        val compareAtPriceText = getCompareAtPriceText(productData)

        val id = getProductId(productData)
        val landingUrl = getProductLandingUrl(productData) ?: return null
        val productTitle = getProductTitle(productData) ?: return null
        // The sale price is formatted with the main price's currency; a missing or unformattable
        // one leaves null and keeps the card.
        val formattedSalePrice = compareAtPriceText?.let {
            priceTextFormatter.formatMicroValue(it, currencyCode)
        }
        // The cover image URL goes into the landingUrlOriginalImage slot and the mobile or
        // external URL into productDetailUrl, each wrapped in a ButtonEntity.
        val landingUrlOriginalImage = buildUrl(landingUrl)
        val productDetailUrl = buildUrl(productTitle)
        val productImage = getProductImageUrl(productData)
        // isCS takes productKey.id unchanged.
        val isCS = productData.productKey.id

        return ProductCardData(
            id,
            productImage,
            format,
            formattedSalePrice,
            landingUrlOriginalImage,
            productDetailUrl,
            index,
            isCS
        )
    }

    private fun buildUrl(url: String): ButtonEntity =
        ButtonEntity.Builder().setUrl(url).build()

    /**
     * A non-empty customProductType goes through mu5.t0; otherwise the googleProductCategory name
     * is used, and null when identifiers are absent.
     */
    private fun getProductImageUrl(productData: ProductData): String? {
        val customProductType = productData.productIdentifiers?.customProductType
        return if (customProductType.isNullOrEmpty()) {
            productData.productIdentifiers?.googleProductCategory?.name
        } else {
            mu5.t0(customProductType)
        }
    }

    /**
     * Prefers the mobile URL and falls back to the external URL when mobile is null or empty.
     */
    private fun getProductTitle(productData: ProductData): String? =
        if (productData.productDetails.mobileUrl?.url.isNullOrEmpty()) {
            productData.productDetails.externalUrl.url
        } else {
            productData.productDetails.mobileUrl?.url
        }

    private fun getCurrencyFormat(productData: ProductData): CurrencyCode =
        productData.productDetails.price.currencyCode

    private fun getProductLandingUrl(productData: ProductData): String? =
        productData.productDetails.coverMedia?.mediaInfo?.originalImageUrl

    private fun getPriceValue(productData: ProductData): String =
        productData.productDetails.price.microValue

    private fun getCompareAtPriceText(productData: ProductData): String? =
        productData.productDetails.productSale?.price?.microValue

    private fun getProductId(productData: ProductData): String =
        productData.productDetails.title

    /**
     * The index advances only for mapped items. For example, items [ok, no price, ok] get indexes
     * 0 and 1.
     */
    fun toProductItems(shopModuleData: ShopModuleData): List<ProductCardData> {
        var index = 0
        return mutableListOf<ProductCardData>().apply {
            shopModuleData.items.forEach { item ->
                val product = toProduct(item, index) ?: return@forEach
                index += 1
                add(product)
            }
        }
    }
}

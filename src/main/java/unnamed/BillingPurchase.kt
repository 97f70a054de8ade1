/*
 * Holds the fields of one purchase record and treats two records as equal when their raw JSON and
 * signature match. The sku property takes the last entry of skus, and isPendingPurchaseOf checks
 * it together with the purchase state and the acknowledgement flag.
 */
package unnamed

import android.text.TextUtils

/**
 * One billing purchase instance.
 * It can contain multiple SKUs.
 */

class BillingPurchase(
    private val originalJson: String,
    private val orderId: String,
    val packageName: String,
    private val skus: List<String>,
    private val purchaseTime: Long,
    val purchaseToken: String,
    val purchaseState: Int, val isAcknowledged: Boolean, private val isAutorenewing: Boolean,
    private val signature: String,
    val obfuscatedAccountId: String,
    private val obfuscatedProfileId: String
) {
    /**
     * Throws NoSuchElementException if skus is empty, so each purchase needs at least one SKU; for
     * [a, b], sku is b.
     */
    val sku: String = skus.last()

    override fun equals(other: Any?): Boolean {
        return this === other ||
            (other is BillingPurchase &&
                TextUtils.equals(originalJson, other.originalJson) &&
                TextUtils.equals(signature, other.signature))
    }

    fun isPendingPurchaseOf(productSkuId: String): Boolean {
        return productSkuId == sku && purchaseState == 1 && !isAcknowledged
    }

    /**
     * Uses only originalJson, so records that are equal by JSON and signature always share a hash
     * code.
     */
    override fun hashCode(): Int {
        return originalJson.hashCode()
    }

    override fun toString(): String {
        return "BillingPurchase. Json: $originalJson"
    }
}

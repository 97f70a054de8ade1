/*
 * Declares billing operations keyed by ProductType. They cover product and purchase lookup,
 * connecting to billing, launching and finishing purchase flows, token acknowledgement and
 * consumption, eligibility checks, and granting entitlements per user and API environment.
 * Implementations decide how the calls are ordered.
 */
package unnamed

import android.app.Activity
import com.twitter.util.user.UserIdentifier

interface PurchaseManager {

    fun getProduct(category: ProductType, skuId: String): Product2?

    fun getPurchases(category: ProductType): List<Product2>?

    fun getCurrentPurchase(category: ProductType): Product2?

    fun hasPurchase(category: ProductType): Boolean

    /**
     * Callers may omit refresh, which defaults to false.
     */
    fun startConnection(refresh: Boolean = false)

    fun acknowledgePurchase(token: String)

    fun consumeToken(token: String)

    fun launchPurchaseFlow(type: ProductType, productId: String, activity: Activity)

    fun grantEntitlement(userId: UserIdentifier, apiEnv: ApiEnvironment)

    fun handleResult(purchase: BillingPurchase, apiEnv: Int)

    /**
     * Eligibility comes back asynchronously as a Single of Boolean.
     */
    fun queryPurchaseEligibility(obfuscatedAccountIdToken: String): Single<Boolean>

    fun startPurchaseForUser(environment: ApiEnvironment, type: ProductType, productId: String)
    fun getCreatorStatus(creatorId: UserIdentifier): SuperFollowBillingProduct
}

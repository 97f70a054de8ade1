/*
 * A closed set of purchase-flow outcomes; StartPremiumSettings defaults isViaPurchase to false and
 * gets Java overloads.
 */
package unnamed

sealed class PurchaseResult {
    data class StartPurchase(val id: String) : PurchaseResult()
    data class StartPremiumSettings @JvmOverloads constructor(val isViaPurchase: Boolean = false) : PurchaseResult()
    data class InvalidResult(val throwable: Throwable) : PurchaseResult()
    object Closed : PurchaseResult()
}

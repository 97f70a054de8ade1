/*
 * Holds the creator and purchase details a subscription screen shows, with empty defaults. The
 * button is loading for every in-flight or redeemed state, and enabled only when a billing product
 * can render.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

data class SubscriptionViewState(
    val creatorId: UserIdentifier = UserIdentifier.UNDEFINED,
    val creatorName: String = "",
    val creatorImageUrl: String = "",
    val creatorUserName: String = "",
    val skuId: String = "",
    val purchaseState: PurchaseState = PurchaseState.INITIAL
) : ViewState {

    /**
     * Derived in the constructor, so copy() with a new purchase state recomputes it.
     */
    val buttonState = purchaseState.toButtonState()

    private fun PurchaseState.toButtonState(): ButtonState = when (this) {
        PurchaseState.INITIAL,
        PurchaseState.LOADING_PURCHASES,
        PurchaseState.LOADING_CATALOG,
        PurchaseState.PURCHASING,
        PurchaseState.REDEEMING,
        PurchaseState.REDEEMED -> ButtonState.Loading
        PurchaseState.RENDER_BILLING_PRODUCT -> ButtonState.Enabled
        PurchaseState.RENDER_NO_BILLING_PRODUCT -> ButtonState.Disabled
    }.exhaustive
}

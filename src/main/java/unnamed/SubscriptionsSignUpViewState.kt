/*
 * Holds sign-up purchase state; viewState derives the subscribe button state from purchaseState.
 */
package unnamed

data class SubscriptionsSignUpViewState(
    val purchaseState: BillingPurchaseState = BillingPurchaseState.INITIAL,
    val skuId: String = "",
    val billingPurchase: BillingPurchase? = null
) : ViewState {
    /**
     * Computed once per instance, so a new purchaseState needs copy(). Being a body property, it
     * is left out of equals and hashCode.
     */
    val viewState = mapToViewState(purchaseState)

    companion object {
        private fun mapToViewState(purchaseState: BillingPurchaseState): SubscribeButtonState {
            // As an expression, this when must cover every BillingPurchaseState constant, so
            // adding a constant won't compile until it is placed in one branch.
            return exhaustive(
                when (purchaseState) {
                    // The button is enabled only when a product can be rendered or in the
                    // EARLYBIRD state.
                    BillingPurchaseState.RENDER_BILLING_PRODUCT,
                    BillingPurchaseState.EARLYBIRD -> {
                        SubscribeButtonState.Enabled
                    }
                    // In-progress states show loading, including the finished PURCHASED,
                    // ACKNOWLEDGED and REDEEMED ones.
                    BillingPurchaseState.LOADING_CATALOG,
                    BillingPurchaseState.INITIAL,
                    BillingPurchaseState.WAITING,
                    BillingPurchaseState.PURCHASING,
                    BillingPurchaseState.ACKNOWLEDGING,
                    BillingPurchaseState.REDEEMING,
                    BillingPurchaseState.PURCHASED,
                    BillingPurchaseState.ACKNOWLEDGED,
                    BillingPurchaseState.REDEEMED,
                    BillingPurchaseState.LOADING_CLAIMS,
                    BillingPurchaseState.LOADING_PURCHASES,
                    BillingPurchaseState.RESTORING_BILLING_PRODUCT_AFTER_ERROR -> {
                        SubscribeButtonState.Loading
                    }
                    // Empty-product, region and error states disable the button.
                    BillingPurchaseState.RENDER_EMPTY_BILLING_PRODUCT,
                    BillingPurchaseState.RENDER_PRODUCT_UNAVAILABLE_DUE_TO_REGION,
                    BillingPurchaseState.ERROR,
                    BillingPurchaseState.ERROR_INITIAL_CONNECTION,
                    BillingPurchaseState.ERROR_SERVICE_ISSUE,
                    BillingPurchaseState.ERROR_AFTER_PURCHASE_SUCCESSFUL -> {
                        SubscribeButtonState.Disabled
                    }
                }
            )
        }
    }
}

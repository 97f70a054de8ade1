/*
 * Decides whether to show a purchase error and whether to render the billing product.
 */
package unnamed

/**
 * True when the SKU passes validation or billing reports a service issue.
 */
fun shouldShowPurchaseError(
    viewState: SubscriptionsSignUpViewState,
    purchaseState: BillingPurchaseState,
): Boolean = SkuChecks.isValid(viewState.skuId) || purchaseState == BillingPurchaseState.ERROR_SERVICE_ISSUE

fun isRenderBillingProduct(purchaseState: BillingPurchaseState) = purchaseState == BillingPurchaseState.RENDER_BILLING_PRODUCT

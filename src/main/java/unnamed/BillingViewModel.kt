/*
 * Turns billing-flow actions into BillingEvent values. Each method publishes exactly one event
 * through the inherited setValue, with no other state or checks.
 */
package unnamed

class BillingViewModel : BehaviorValue<BillingEvent>() {

    fun requestPurchases() {
        setValue(BillingEvent.PurchaseRequested)
    }

    fun requestRestore() {
        setValue(BillingEvent.RestoreRequested)
    }

    fun dismiss() {
        setValue(BillingEvent.DismissRequested)
    }

    fun retry() {
        setValue(BillingEvent.RetryRequested)
    }

    fun handlePurchase(purchase: BillingPurchase) {
        setValue(BillingEvent.PurchaseHandled(purchase))
    }

    fun handlePurchases(purchases: List<BillingPurchase>) {
        setValue(BillingEvent.PurchasesHandled(purchases))
    }

    /**
     * hasError is passed straight into InitRequested; no loading state is kept here.
     */
    fun setLoading(hasError: Boolean) {
        setValue(BillingEvent.InitRequested(hasError))
    }

    fun showSuccess() {
        setValue(BillingEvent.SuccessShown)
    }

    fun dismissError() {
        setValue(BillingEvent.ProductsUpdated)
    }

    /**
     * e defaults to null, so callers can report an error by resource id alone.
     */
    fun showErrorState(resId: Int, e: Throwable? =  null) {
        setValue(BillingEvent.ErrorShown(resId, e))
    }

}

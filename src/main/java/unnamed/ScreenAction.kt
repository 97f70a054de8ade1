/*
 * Lists the actions a purchase screen can emit, from starting a purchase for a SKU id to
 * finishing, resetting, refreshing or updating the toolbar.
 */
package unnamed

sealed class ScreenAction {
    data class StartPurchase(val skuId: String) : ScreenAction()
    data class SetSubscriptionPrice(val price: String?) : ScreenAction()
    /**
     * Because purchaseCompleted defaults to false, a bare FinishActivity() reports that no
     * purchase was completed.
     */
    data class FinishActivity(val purchaseCompleted: Boolean = false) : ScreenAction()
    object ResetState : ScreenAction()
    object Cancel : ScreenAction()
    object Refresh : ScreenAction()
    data class UpdateToolbar(val scrollingUp: Boolean, val creatorName: String) : ScreenAction()
}

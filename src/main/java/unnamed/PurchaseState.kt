/*
 * Purchase flow states: idle, loading, failed, purchased, or a ticket consumable that carries its
 * product.
 */
package unnamed

sealed class PurchaseState {
    object IdleState : PurchaseState()
    object LoadingState : PurchaseState()
    object FailedState : PurchaseState()
    object PurchasedState : PurchaseState()
    data class TicketConsumable(val product: Product) : PurchaseState()
}

/*
 * Clip flow actions: three fixed actions, plus a ticket amount and a selected price index.
 */
package unnamed

sealed class ClipAction : BeamKeyEvaluator {
    object Dismiss : ClipAction()
    object Cancel : ClipAction()
    object Confirm : ClipAction()
    data class TicketAmount(val value: Int) : ClipAction()
    data class PriceSelected(val index: Int) : ClipAction()
}

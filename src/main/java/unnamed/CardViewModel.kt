/*
 * Turns card lifecycle callbacks into CardAction values stored as the current BehaviorValue: it
 * registers with the dispatcher on construction, sets OnBind, Unbind or Detach as each callback
 * arrives, and unregisters itself on detach.
 */
package unnamed

class CardViewModel(private val cardLifecycleEventDispatcher: CardLifecycleEventDispatcher): CardLifecycleListener,
    BehaviorValue<CardViewModel.CardAction>() {

    init {
        cardLifecycleEventDispatcher.register(this)
    }

    override fun onBind(params: CardBindParams) {
        value = CardAction.OnBind(params = params)
    }

    override fun onUnbind() {
        value = CardAction.Unbind
    }

    override fun onDetach() {
        value = CardAction.Detach
        cardLifecycleEventDispatcher.unregister(this)
    }

    sealed class CardAction {
        data class OnBind(val params: CardBindParams): CardAction()
        object Unbind: CardAction()
        object Detach: CardAction()
    }
}

/*
 * Host that sends render calls through update and leaves intents and effect handling to BaseHost.
 */
package unnamed

class EventHandlerBase : BaseHost<ViewState2, Void> {

    override fun intents() = super.intents()

    fun update(state: ViewState2) {
    }

    override fun render(vi: ViewState2) = update(vi)

    override fun handleEffect(effect: Void) = super.handleEffect(effect)
}

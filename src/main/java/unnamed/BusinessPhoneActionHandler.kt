/*
 * Passes each action to the dispatcher and then returns true, so the action always counts as
 * handled.
 */
package unnamed

class BusinessPhoneActionHandler(private val businessPhoneActionDispatcher: BusinessPhoneActionDispatcher) : ActionHandler<Any> {
    override fun handleAction(): Boolean {
        businessPhoneActionDispatcher.dispatch()
        return true
    }
}

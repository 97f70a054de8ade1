/*
 * Outcomes a nudge can route to: navigate, dismiss or ignore.
 */
package unnamed

sealed class NudgeRouteAction {
    data class Navigate(val args: DmInboxContract) : NudgeRouteAction()
    object Dismiss : NudgeRouteAction()
    object Ignore : NudgeRouteAction()
}

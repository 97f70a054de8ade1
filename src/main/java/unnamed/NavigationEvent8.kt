/*
 * Navigation outcomes for the DM inbox: going back, dismissing, or navigating with contract
 * arguments.
 */
package unnamed

sealed class DmInBoxNavigationEvent {
    object Back : DmInBoxNavigationEvent()
    data class Navigate(val args: DmInboxContract) : DmInBoxNavigationEvent()
    object Dismiss : DmInBoxNavigationEvent()
}

/*
 * Navigation requests: open an inbox destination with arguments, go back, or close.
 */
package unnamed

internal sealed class NavigationEvent {
    data class Navigate(val args: DmInboxContract) : NavigationEvent()
    object Back : NavigationEvent()
    object Close : NavigationEvent()
}

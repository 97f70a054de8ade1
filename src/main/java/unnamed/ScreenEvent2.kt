/*
 * Closed set of three stateless screen events: reset, dismiss and refresh.
 */
package unnamed

sealed class ScreenEvent2 : EmptyMarker7 {
    object ResetEvent : ScreenEvent2()
    object DismissEvent : ScreenEvent2()
    object RefreshEvent : ScreenEvent2()
}

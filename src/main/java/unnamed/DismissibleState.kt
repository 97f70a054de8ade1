/*
 * Sealed state hierarchy whose only shown case is the dismissed singleton.
 */
package unnamed

internal sealed class DismissibleState : EmptyMarker7 {
    object DismissedState : DismissibleState()
}

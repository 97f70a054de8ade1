/*
 * Two-value state telling whether a sheet is open or closed.
 */
package unnamed

internal sealed class SheetState3 : EmptyMarker7 {
    object Open : SheetState3()
    object Closed : SheetState3()
}

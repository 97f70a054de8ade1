/*
 * Two-valued sheet state: expanded or collapsed, each a singleton object.
 */
package unnamed

sealed class SheetState {
    object Expanded : SheetState()
    object Collapsed : SheetState()
}

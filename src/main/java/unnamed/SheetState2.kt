/*
 * Three singleton sheet states, hidden, expanded and collapsed, in a sealed class so a when over
 * them can be exhaustive.
 */
package unnamed

sealed class SheetState2 {

    object Hidden : SheetState2()

    object Expanded : SheetState2()

    object Collapsed : SheetState2()
}

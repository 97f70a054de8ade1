/*
 * Display state rule pairing a set holding only TOUCHED with SHOWN.
 */
package unnamed

internal object DefaultTouchedState : DisplayStateRule(
    setOf(DisplayState.TOUCHED),
    DisplayState.SHOWN
)

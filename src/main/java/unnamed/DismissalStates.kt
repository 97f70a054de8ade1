/*
 * Groups every DisplayState other than READY, DISMISSING and DISMISSED, and passes DISMISSING as
 * the second argument.
 */
package unnamed

object DismissalStates : StateGroup(
    DisplayState.values().filter {
        it !in listOf(
            DisplayState.READY,
            DisplayState.DISMISSING,
            DisplayState.DISMISSED
        )
    },
    DisplayState.DISMISSING
)

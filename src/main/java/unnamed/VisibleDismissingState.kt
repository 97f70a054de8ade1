/*
 * Pairs the SHOWING and SHOWN display states with DISMISSING in one StateTransition.
 */
package unnamed

object VisibleDismissingState : StateTransition(listOf(DisplayState.SHOWING, DisplayState.SHOWN), DisplayState.DISMISSING)

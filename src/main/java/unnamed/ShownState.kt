/*
 * A visibility state whose only allowed transition and next state are both SHOWN.
 */
package unnamed

object ShownState : VisibilityState(
    allowedTransitions = listOf(Visibility.SHOWN),
    nextState = Visibility.SHOWN,
)

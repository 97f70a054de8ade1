package unnamed

/**
 * Used as a placeholder for [ViewState2] in situations where the view does
 * not need one.
 */
object EmptyMviState : ViewState2

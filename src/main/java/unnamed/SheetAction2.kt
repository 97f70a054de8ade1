package unnamed

/**
 * Closed set of sheet actions; each is a stateless singleton, so equality is identity.
 */
sealed class SheetAction2 : EmptyMarker7 {
    object Dismiss : SheetAction2()
    object Cancel : SheetAction2()
    object Retry : SheetAction2()
    object Confirm : SheetAction2()
}

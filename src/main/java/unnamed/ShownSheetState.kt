package unnamed

/**
 * StatesFilter object built from SHOWING and SETTLING plus SHOWN.
 */
object ShownSheetState : StatesFilter(collectionOf(SheetState.SHOWING, SheetState.SETTLING), SheetState.SHOWN)

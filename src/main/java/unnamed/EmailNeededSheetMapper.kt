/*
 * Maps an EmailNeededSheet to its view state by passing six of its accessors by position, so their
 * order must match the view state's constructor.
 */
package unnamed

fun EmailNeededSheet.toViewState(): EmailNeededSheetViewState = createViewState(this)

private fun createViewState(sheet: EmailNeededSheet) =
    with(sheet) {
        EmailNeededSheetViewState(
            getTitle(),
            title(),
            detail(),
            collapsibleDetail(),
            collapsibleTitle(),
            subtitle()
        )
    }

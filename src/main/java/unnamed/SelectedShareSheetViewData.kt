/*
 * Pairs external share sheet items with a selection that defaults to null.
 */
package unnamed

data class SelectedShareSheetViewData(val shareSheetViewData: ExternalAppItems, val selectionData: ShareSheetSelectionData? = null)

/*
 * Holds the position of the selected carousel item in a share sheet.
 */
package unnamed

data class ShareSheetSelectionData(
    val carouselItemPosition: Int,
)

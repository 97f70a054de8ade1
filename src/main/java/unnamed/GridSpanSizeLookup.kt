package unnamed

import androidx.recyclerview.widget.GridLayoutManager

/**
 * Used to determine the span size of items in a GridLayoutManager.
 * Section items span 3 columns.
 */
class GridSpanSizeLookup(private val itemProvider: StickerSectionAdapter) : GridLayoutManager.SpanSizeLookup() {

    /**
     * Used to determine the size of column span for an item's position in the GridLayoutManager
     */
    override fun getSpanSize(position: Int): Int {
        // Section items take 3 spans, a full row in a three-column grid; every other item takes
        // one span.
        if (itemProvider.getItem(position) is TraySectionItem) {
            return GridSpanCount
        } else {
            return 1
        }
    }

    companion object {
        private const val GridSpanCount = 3
    }
}

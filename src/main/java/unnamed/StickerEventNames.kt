/*
 * Holds sticker-related string keys as companion properties, reachable through StickerEventNames
 * without creating any instance.
 */
package unnamed

interface StickerEventNames {
    companion object {
        val pickerKey = "sticker_picker"
        val searchKey = "sticker_search"
        val noResultsKey = "sticker_search_no_results"
        val queryErrorKey = "sticker_search_query_error"

        val stickerKey = "sticker"
        val buttonKey = "sticker_button"
    }
}

/*
 * Wraps a ShowMore for display; underlining stays off unless requested.
 */
package unnamed

data class ShowMoreDisplayItem @JvmOverloads constructor(
    val showMore: ShowMore,
    val shouldUnderline: Boolean = false
) : DisplayItem, ListItem

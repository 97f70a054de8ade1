package unnamed

/**
 * A bookmark folder with its id, title, added state and optional media.
 */
data class BookmarkFolder(
    val id: String,
    val title: String,
    var isAdded: Boolean = false,
    val media: SizedImageKey? = null
)

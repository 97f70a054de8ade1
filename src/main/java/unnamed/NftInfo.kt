package unnamed

/**
 * Holds a title and its info text, which may be a link.
 * */
data class NftInfo(val title: String, val info: String, private val isLink: Boolean = false)

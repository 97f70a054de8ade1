package unnamed

/**
 * A media variant with its dimensions and URL.
 */
class MediaVariant(private val height: Int, private val width: Int, val url: String)

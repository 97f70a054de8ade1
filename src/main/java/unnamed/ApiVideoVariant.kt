package unnamed

/**
 * One encoding of an API video: its bit rate (none for a stream), content type and address.
 */
data class ApiVideoVariant(
    val bitRate: Int?,
    val contentType: String,
    val url: String
)

package unnamed

/**
 * The tag that names a group of requests (by default the request class's simple name).
 */
data class RequestTag(val tag: String)

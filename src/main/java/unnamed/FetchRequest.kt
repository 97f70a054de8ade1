package unnamed

/**
 * Item for the request to be fetched with request [request] of
 * Fetch Type [fetchType]
 */
data class FetchRequest(
    val fetchType: Int,
    val request: HttpApiOperation<*, *>,
)

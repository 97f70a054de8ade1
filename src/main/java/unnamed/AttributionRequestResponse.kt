package unnamed

/**
 * Holds the data obtained from the app attribution request.
 *
 * @param deeplink Deeplink returned by the request.
 * @param sessionToken Session token returned by the request.
 */
data class AttributionRequestResponse(@JvmField val deeplink: String? = null, val sessionToken: String? = null)

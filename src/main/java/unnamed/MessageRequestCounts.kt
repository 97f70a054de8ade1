package unnamed

/**
 * Data class for message request counts
 *
 * @property newRequestsWithSocialProof Number of new requests that have social proof
 * @property newRequestsWithoutSocialProof Number of new requests that do not have social proof
 * @property oldRequestsWithSocialProof Number of old requests that have social proof
 * @property oldRequestsWithoutSocialProof Number of old requests that do not have social proof
 */
data class MessageRequestCounts(
    val newRequestsWithSocialProof: Int,
    val newRequestsWithoutSocialProof: Int,
    val oldRequestsWithSocialProof: Int,
    val oldRequestsWithoutSocialProof: Int
) {
    /**
     * Declared in the body, so it takes no part in equals, hashCode, toString or copy. Int
     * addition wraps on overflow.
     */
    private val totalNewRequests = newRequestsWithSocialProof + newRequestsWithoutSocialProof
}

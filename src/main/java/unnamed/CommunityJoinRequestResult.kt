/*
 * Models the outcome of denying a community join request as a closed set: success with an optional
 * community, or an unavailable action or an error, each carrying a message and a reason parsed
 * from a string.
 */
package unnamed

sealed class CommunityJoinRequestResult {
    data class CommunityDenyJoinRequestSuccess(
        val community: Community?
    ) : CommunityJoinRequestResult()

    data class CommunityJoinRequestDenyActionUnavailable(
        val message: String,
        val reason: DenyUnavailableReason
    ) : CommunityJoinRequestResult()

    data class CommunityJoinRequestDenyError(
        val message: String,
        val reason: DenyErrorReason
    ) : CommunityJoinRequestResult()

    enum class DenyUnavailableReason(val reason: String) {
        Unavailable("Unavailable"),
        CommunityIsOpen("CommunityIsOpen");

        companion object {
            /**
             * Unmatched or null strings fall back, so fromReason("CommunityIsOpen") gives
             * CommunityIsOpen but fromReason(null) gives Unavailable.
             */
            fun fromReason(reason: String?) = values().find { it.reason == reason } ?: Unavailable
        }
    }

    enum class DenyErrorReason(val reason: String) {
        Error("Error");

        companion object {
            fun fromReason(reason: String?) = values().find { it.reason == reason } ?: Error
        }
    }
}

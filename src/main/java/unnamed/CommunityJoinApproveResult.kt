/*
 * Models the outcome of approving a community join request as either the stateless Approved
 * singleton or an Unavailable carrying an optional message and a reason, and turns it into a
 * stream and back. The nested serializer writes an int tag, 1 or 2, and then, only for
 * Unavailable, the message followed by the reason's code string. Reading consumes the same fields
 * in the same order, so the two methods must change together. A reason code that is not recognised
 * is read back as UNAVAILABLE instead of failing.
 */
package unnamed

import java.io.IOException

/**
 * The result of approving a community join request
 */
sealed class CommunityJoinApproveResult() {
    companion object {
        @JvmField
        val SERIALIZER = ResultSerializer()
    }

    /**
     * Represents the Approve Join Request was successful.
     */
    object Approved : CommunityJoinApproveResult()

    /**
     * Represents the Approve Join Request being unavailable, with a message and a reason code.
     */
    class Unavailable(private val message: String?, private val reason: ApprovalReason) : CommunityJoinApproveResult() {
        fun getMessage(): String? = message
        fun getReason(): ApprovalReason = reason

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Unavailable) return false

            // Equality compares both the message, including null, and the reason; hashCode below
            // uses 0 for a null message, so equal values always hash equally.
            if (message != other.message) return false
            if (reason != other.reason) return false

            return true
        }

        override fun hashCode(): Int {
            var result = message?.hashCode() ?: 0
            result = 31 * result + reason.hashCode()
            return result
        }

        override fun toString(): String {
            return "CommunityJoinRequestApproveActionUnavailable(" +
                    "message=$message, " +
                    "reason=$reason" +
                    ")"
        }
    }

    enum class ApprovalReason(val reasonCode: String) {
        /**
         * Request to join community is unavailable because the community is open
         */
        COMMUNITY_IS_OPEN("CommunityIsOpen"),

        /**
         * Request to join community is currently unavailable
         */
        UNAVAILABLE("Unavailable");

        companion object {
            fun fromCode(reason: String?): ApprovalReason {
                // Matching is exact and case-sensitive; for example, null or "communityIsOpen"
                // matches no entry and falls back to UNAVAILABLE.
                return ApprovalReason.entries.firstOrNull { reason == it.reasonCode } ?: ApprovalReason.UNAVAILABLE
            }
        }
    }

    class ResultSerializer : ObjectSerializer2<CommunityJoinApproveResult>() {
        companion object {
            /**
             * These tags are written into the stream, so changing them breaks reading of data
             * written with the old values.
             */
            private const val APPROVED = 1
            private const val UNAVAILABLE = 2
        }

        @Throws(IOException::class)
        override fun serializeValue(output: Output<out Output<*>>, result: CommunityJoinApproveResult) {
            when (result) {
                is Approved -> {
                    output.writeInt(APPROVED)
                }
                is Unavailable -> {
                    output.writeInt(UNAVAILABLE)
                    output.writeString(result.getMessage())
                    output.writeString(result.getReason().reasonCode)
                }
            }
        }

        @Throws(IOException::class)
        override fun deserializeValue(input: Input, versionNumber: Int): CommunityJoinApproveResult {
            // versionNumber is not consulted; an unknown tag such as 3 throws a plain Exception
            // rather than an IOException.
            return when (val resultType = input.readInt()) {
                APPROVED -> Approved
                UNAVAILABLE -> Unavailable(
                    message = input.readString(),
                    reason = ApprovalReason.fromCode(input.readString())
                )
                else -> throw Exception("Invalid CommunityJoinRequestApproveActionResult type $resultType")
            }
        }
    }
}

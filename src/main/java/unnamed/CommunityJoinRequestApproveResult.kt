/*
 * Models the outcome of approving a community join request as one of three cases. The request is
 * unavailable with a message and reason, fails with a message and reason, or succeeds with an
 * optional community. Each case hand-writes value equality, hashing and a readable string. The
 * nested reason enums map raw strings back to constants and fall back to a default for null or
 * unrecognized input.
 */
package unnamed

sealed class CommunityJoinRequestApproveResult {
    class ApproveUnavailable(val message: String, val reason: ApproveUnavailableReason) : CommunityJoinRequestApproveResult() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ApproveUnavailable) return false
            if (this.message != other.message) return false
            if (this.reason != other.reason) return false
            return true
        }

        override fun hashCode(): Int {
            // Combines both field hashes as message hash times 31 plus reason hash, consistent
            // with equals comparing exactly those two fields.
            return this.message.hashCode() * 31 + this.reason.hashCode()
        }

        override fun toString(): String {
            return "CommunityJoinRequestApproveActionUnavailable(message=" + this.message + ", reason=" + this.reason + ")"
        }
    }

    class ApproveError(val message: String, val reason: ApproveErrorReason) : CommunityJoinRequestApproveResult() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ApproveError) return false
            if (this.message != other.message) return false
            if (this.reason != other.reason) return false
            return true
        }

        override fun hashCode(): Int {
            return this.message.hashCode() * 31 + this.reason.hashCode()
        }

        override fun toString(): String {
            return "CommunityJoinRequestApproveError(message=" + this.message + ", reason=" + this.reason + ")"
        }
    }

    class ApproveSuccess(val community: CommunityThemeResponse?) : CommunityJoinRequestApproveResult() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ApproveSuccess) return false
            if (this.community != other.community) return false
            return true
        }

        override fun hashCode(): Int {
            // A null community hashes to 0, so two successes without a community are equal and
            // share a hash.
            return this.community?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "CommunityJoinRequestSuccess(community=" + this.community + ")"
        }
    }

    enum class ApproveUnavailableReason(val reason: String) {
        Unavailable("Unavailable"),
        CommunityIsOpen("CommunityIsOpen");

        companion object {
            /**
             * Scans the entries for a matching reason string. Null or unrecognized values, such as
             * "Closed", fall back to Unavailable rather than failing.
             */
            fun fromReason(reason: String?): ApproveUnavailableReason {
                for (value in entries) {
                    if (reason == value.reason) {
                        return value
                    }
                }
                return Unavailable
            }
        }
    }

    enum class ApproveErrorReason(val reason: String) {
        Error("Error");

        companion object {
            /**
             * Error is the only constant, so every input, matched or not, resolves to Error.
             */
            fun fromReason(reason: String?): ApproveErrorReason {
                for (value in entries) {
                    if (reason == value.reason) {
                        return value
                    }
                }
                return Error
            }
        }
    }
}

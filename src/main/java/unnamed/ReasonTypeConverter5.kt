/*
 * LoganSquare converter between an approve error reason and its reason string; a null reason
 * writes null, and parsing is left to fromReason.
 */
package unnamed

import com.bluelinelabs.logansquare.typeconverters.StringBasedTypeConverter

/**
 * Converts [CommunityJoinRequestApproveResult.ApproveErrorReason] to and from its string form.
 */
class ReasonTypeConverter5 : StringBasedTypeConverter<CommunityJoinRequestApproveResult.ApproveErrorReason>() {

    override fun convertToString(reason: CommunityJoinRequestApproveResult.ApproveErrorReason?) =
        reason?.reason

    override fun getFromString(string: String?): CommunityJoinRequestApproveResult.ApproveErrorReason? =
        CommunityJoinRequestApproveResult.ApproveErrorReason.fromReason(string)
}

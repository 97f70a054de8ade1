/*
 * Converts community join deny reasons to and from strings for LoganSquare JSON mapping; a null
 * reason is written as null.
 */
package unnamed

import com.bluelinelabs.logansquare.typeconverters.StringBasedTypeConverter

class ReasonConverter : StringBasedTypeConverter<CommunityJoinRequestResult.DenyErrorReason>() {
    override fun convertToString(reason: CommunityJoinRequestResult.DenyErrorReason?): String? {
        return reason?.reason
    }
    override fun getFromString(string: String?): CommunityJoinRequestResult.DenyErrorReason? {
        return CommunityJoinRequestResult.DenyErrorReason.fromReason(string)
    }
}

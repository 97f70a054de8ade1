/*
 * Lets LoganSquare read and write `DenyUnavailableReason` as its reason string. Parsing defers to
 * `fromReason`, and a null reason writes null.
 */
package unnamed

import com.bluelinelabs.logansquare.typeconverters.StringBasedTypeConverter

class ReasonStringConverter : StringBasedTypeConverter<CommunityJoinRequestResult.DenyUnavailableReason>() {
    override fun getFromString(string: String?): CommunityJoinRequestResult.DenyUnavailableReason? {
        return CommunityJoinRequestResult.DenyUnavailableReason.fromReason(string)
    }

    override fun convertToString(reason: CommunityJoinRequestResult.DenyUnavailableReason?): String? {
        return reason?.reason
    }
}

/*
 * Maps UnavailableReason to and from its label string for LoganSquare JSON, and a null reason
 * becomes null.
 */
package unnamed

import com.bluelinelabs.logansquare.typeconverters.StringBasedTypeConverter

class ReasonTypeConverter4 : StringBasedTypeConverter<UserCommunityInviteAction.UnavailableReason>() {
   override fun convertToString(reason: UserCommunityInviteAction.UnavailableReason?) = reason?.label

   override fun getFromString(string: String?) = UserCommunityInviteAction.UnavailableReason.fromLabel(string)
}

/*
 * Models an invite action as either allowed, or unavailable with a reason and an optional message,
 * and serializes it as an int tag followed by its fields. serialize writes 1 for ActionAllowed, or
 * 2 followed by the reason's label and the message. deserialize reads the same order back and
 * rebuilds the reason from its label.
 */
package unnamed

import java.io.IOException

sealed class UserCommunityInviteAction {

    object ActionAllowed : UserCommunityInviteAction()

    class ActionUnavailable(
        val reason: UserCommunityInviteAction.UnavailableReason,
        val message: String?
    ) : UserCommunityInviteAction(), DataModel {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UserCommunityInviteAction.ActionUnavailable) return false

            if (reason != other.reason) return false
            if (message != other.message) return false

            return true
        }

        override fun hashCode(): Int {
            var result = reason.hashCode()
            // A null message contributes 0 to the hash.
            result = 31 * result + (message?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "UserCommunityInviteActionUnavailable(reason=$reason, message=$message)"
        }
    }

    class ActionSerializer : ObjectSerializer2<UserCommunityInviteAction>() {

        @Throws(IOException::class)
        override fun deserialize(
            input: Input,
            versionNumber: Int
        ): UserCommunityInviteAction {
            // Any tag other than 1 or 2 throws a plain Exception, not an IOException.
            return when (val type: Int = input.readInt()) {
                1 -> UserCommunityInviteAction.ActionAllowed
                // The reason must be read before the message to match the write order. An unknown
                // label still yields UNAVAILABLE, so a bad reason does not fail here.
                2 -> UserCommunityInviteAction
                        .ActionUnavailable(
                            UserCommunityInviteAction
                                .UnavailableReason.fromLabel(input.readString()),
                            input.readString()
                        )
                else -> throw Exception("Invalid type $type")
            }
        }

        @Throws(IOException::class)
        override fun serialize(
            output: Output<*>,
            result: UserCommunityInviteAction
        ) {
            when (result) {
                is UserCommunityInviteAction.ActionAllowed -> {
                    output.writeInt(1)
                }
                is UserCommunityInviteAction.ActionUnavailable -> {
                    output.writeInt(2)
                    // The label is written rather than the enum name, so renaming a constant keeps
                    // stored data readable but changing a label does not.
                    output.writeString(result.reason.label)
                    output.writeString(result.message)
                }
                else -> {}
            }
        }

        companion object
    }

    enum class UnavailableReason(val label: String) {
        UNAVAILABLE("Unavailable"),
        USER_IS_INVITED("UserIsInvited"),
        USER_IS_MEMBER("UserIsMember"),
        USER_IS_PROTECTED("UserIsProtected"),
        VIEWER_OUT_OF_INVITES("ViewerOutOfInvites"),
        VIEWER_IS_NON_MEMBER("ViewerIsNonMember"),
        VIEWER_CAN_NOT_DM_USER("ViewerCannotDmUser");

        companion object {
            // Unknown labels map to UNAVAILABLE.
            fun fromLabel(label: String?): UserCommunityInviteAction.UnavailableReason {
                // Matching is exact: "UserIsMember" gives USER_IS_MEMBER, while "userismember" or
                // null gives UNAVAILABLE.
                return values().firstOrNull {
                    label == it.label
                } ?: UNAVAILABLE
            }
        }
    }

    companion object {
        @JvmField
        val serializer = UserCommunityInviteAction.ActionSerializer()
    }
}

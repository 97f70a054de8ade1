/*
 * A reactive subject that emits community member changes. Each MemberUpdate records whether the
 * member is removed, the user, the role and the user id. The companion extension copies those four
 * fields one-to-one from an update-role result event.
 */
package unnamed

class MemberUpdates : ReactiveSubject<MemberUpdates.MemberUpdate>() {

    class MemberUpdate(
        val removeMember: Boolean,
        val user: CommunityUser?,
        val role: CommunityRole,
        val userId: Long
    ) {

        companion object {
            fun CommunityMemberEvent.UpdateRoleResult.create(): MemberUpdate {
                return MemberUpdate(
                    this.removeMember,
                    this.user,
                    this.role,
                    this.userId
                )
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MemberUpdate) return false

            if (removeMember != other.removeMember) return false
            if (user != other.user) return false
            // Roles are compared by identity with !==, not by equals.
            if (role !== other.role) return false
            if (userId != other.userId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = if (removeMember) 1 else 0
            // The user may be null, and Kotlin's hashCode on a null receiver returns 0, so an
            // update with no user still hashes.
            result = 31 * result + user.hashCode()
            result = 31 * result + role.hashCode()
            result = 31 * result + userId.hashCode()
            return result
        }

        override fun toString(): String {
            return "MemberUpdate(removeMember=$removeMember, user=$user, role=$role, userId=$userId)"
        }
    }
}

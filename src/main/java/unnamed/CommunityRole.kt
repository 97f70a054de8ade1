/*
 * Maps community roles to their role name strings and parses a name back into a role.
 */
package unnamed

enum class CommunityRole(val roleName: String) {
    ADMIN("Admin"),
    MODERATOR("Moderator"),
    MEMBER("Member"),
    NON_MEMBER("NonMember");

    companion object {
        /**
         * Matching is exact and case-sensitive, so null and unknown names give NON_MEMBER; for
         * example, "admin" does.
         */
        fun fromRoleName(role: String?): CommunityRole {
            return CommunityRole.values().firstOrNull { role == it.roleName } ?: CommunityRole.NON_MEMBER
        }
    }
}

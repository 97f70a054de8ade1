/*
 * Returns Dismissed2 only when the current community role is MODERATOR and the role saved by the
 * previous call was MEMBER or NON_MEMBER.
 */
package unnamed

class CommunityRoleRepository(private val sharedPreferences: Preferences) : StateMapper {
    override fun map(state: CommunitiesDetailViewState): CommunityDialogState? =
	    with(state) {
		val userRole = with(this.community ?: return null) {
			CommunityRole.fromRoleName(this.role)
	    }

        // Example: saved MEMBER and now MODERATOR gives Dismissed2. The saved role then becomes
        // MODERATOR, so the next call gives null.
        val cachedUserRole = CommunityRole.fromRoleName(sharedPreferences.getString("PREF_COMMUNITIES_MEMBER_ROLE", ""))
        val editor = sharedPreferences.edit()
        editor.putString("PREF_COMMUNITIES_MEMBER_ROLE", userRole.roleName)
        editor.commit()

	    val roleFlag = cachedUserRole == CommunityRole.MEMBER || cachedUserRole == CommunityRole.NON_MEMBER

	    userRole == CommunityRole.MODERATOR && roleFlag
    }.let { if(it) CommunityDialogState.Dismissed2 else null }

	companion object {
		const val VERSION = 8
	}
}

/*
 * Decides whether a community detail state should show the create-community success dialog, and
 * shows it at most once per community. The dialog is returned only when the state marks the
 * community as new, the viewer's role is ADMIN and the community's restId is not yet in a string
 * set stored under one preference key.
 */
package unnamed

internal class CommunityCreateSuccessPrompter(
    private val sharedPreferences: Preferences
) : StateMapper {
    companion object {
        private const val PREF_COMMUNITIES_CREATE_COMMUNITY_SUCCESS_SHOWN = "PREF_COMMUNITIES_CREATE_COMMUNITY_SUCCESS_SHOWN"
    }

    override fun map(state: CommunitiesDetailViewState): CommunityDialogState? {
        val community = state.community ?: return null
        val isAdmin = CommunityRole.from(community.role) == CommunityRole.ADMIN
        val communitiesFromShownPref = sharedPreferences.getStringSet(PREF_COMMUNITIES_CREATE_COMMUNITY_SUCCESS_SHOWN, emptySet())
        // Any failed check returns null without touching the preference.
        if (!state.isNewCommunity || !isAdmin || communitiesFromShownPref.contains(community.restId)) return null

        // Writes a copy with this id added, so a later call for the same community returns null.
        val newCommunitiesFromShownPref = communitiesFromShownPref.toMutableSet().apply {
            add(community.restId)
        }
        val editor = sharedPreferences.edit()
        editor.putStringSet(PREF_COMMUNITIES_CREATE_COMMUNITY_SUCCESS_SHOWN, newCommunitiesFromShownPref)
        editor.commit()
        // The id is recorded even when accessType is null, so such a community never gets the
        // dialog.
        return community.accessType?.let { CommunityDialogState.CreateCommunitySuccess(it) }
    }
}

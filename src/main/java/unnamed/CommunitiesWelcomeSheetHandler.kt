/*
 * Maps a community detail state to a one-time welcome sheet dialog, using a stored boolean flag to
 * decide whether the welcome has already been given.
 */
package unnamed

class CommunitiesWelcomeSheetHandler(private val sharedPreferences: Preferences) : StateMapper {
    override fun map(state: CommunitiesDetailViewState): CommunityDialogState? {
        return if (!sharedPreferences.getBoolean(SHOWN_WELCOME_SHEET_KEY, false) &&
            state.community != null
        ) {
            // The flag is written before the dialog state is returned, so any later map call sees
            // it set and returns null, even if this sheet never ends up shown.
            val editor: Preferences.EditorDelegate = sharedPreferences.edit()
            editor.putBoolean(SHOWN_WELCOME_SHEET_KEY, true)
            editor.apply()
            CommunityDialogState.Welcome(BottomSheetType.from(state.community))
        } else {
            null
        }
    }

    companion object {
        private const val SHOWN_WELCOME_SHEET_KEY = "communities_welcome_sheet_shown"
    }
}

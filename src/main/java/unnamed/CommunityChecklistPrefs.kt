/*
 * Stores per-community checklist state as boolean preferences, with one key per item plus one key
 * for whether the checklist is shown. Keys that were never set read as false.
 */
package unnamed

class CommunityChecklistPrefs(private val preferences: Preferences) {
	fun markItemComplete(communityId: String, item: ChecklistItem) {
		val editor: Preferences.Editor = preferences.edit()
		editor.putBoolean(buildItemKey(communityId, item), true)
		editor.apply()
	}

	fun isItemComplete(communityId: String, item: ChecklistItem): Boolean {
		return preferences.getBoolean(buildItemKey(communityId, item), false)
	}

	fun setShowChecklist(communityId: String, show: Boolean) {
		val editor: Preferences.Editor = preferences.edit()
		editor.putBoolean(buildShowKey(communityId), show)
		editor.apply()
	}

	/**
	 * A null id returns false without reading preferences, and the global gate is checked before
	 * the stored flag.
	 */
	fun shouldShowChecklist(communityId: String?): Boolean {
		return (communityId != null && ValidationLimits.isChecklistEnabled() && preferences.getBoolean(buildShowKey(communityId), false))
	}

	enum class ChecklistItem {
		REVIEW_RULES, PERSONALIZE, INVITE, TWEET
	}

	companion object {
		/**
		 * Gives "community_checklist_item 42 INVITE" for id 42 and INVITE. The enum constant name
		 * is part of the key, so renaming a constant orphans its stored flags.
		 */
		private fun buildItemKey(communityId: String?, item: ChecklistItem): String {
			return "community_checklist_item " + communityId + " " + item
		}

		private fun buildShowKey(communityId: String?): String {
			return "community_show_checklist_" + communityId
		}
	}
}

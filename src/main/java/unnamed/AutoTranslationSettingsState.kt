package unnamed

/** What the automatic translation settings screen shows: whether automatic translation is on. */
data class AutoTranslationSettingsState(val isEnabled: Boolean)

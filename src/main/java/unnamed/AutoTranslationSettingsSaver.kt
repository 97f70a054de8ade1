package unnamed

/** Keeps the automatic translation setting in the user's preferences (the key is inferred). */
object AutoTranslationSettingsSaver {
    const val KEY = "auto_translation_enabled"

    @JvmStatic
    fun save(preferences: UserPreferences, enabled: Boolean) {
        preferences.edit().putBoolean(KEY, enabled).apply()
    }
}

package unnamed

/** Preference XML ids of the settings screens on [BaseSettingsActivity], as R holds them. */
object SettingsResources {
    @JvmField
    val AUTO_TRANSLATION_PREFERENCES = R.xml.auto_translation_settings
}

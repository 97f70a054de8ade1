package unnamed

/**
 * Preference XML ids that settings screens add, as R holds them.
 */
object PreferenceXml {
    val spacesSettings = R.xml.spaces_settings
}

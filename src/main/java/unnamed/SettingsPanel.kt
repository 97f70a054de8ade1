package unnamed

/**
 * Settings panel choices, with NONE as the fourth value.
 */
enum class SettingsPanel {
    SHARE_SETTINGS,
    MORE_SETTINGS,
    REACTION_SETTINGS,
    NONE
}

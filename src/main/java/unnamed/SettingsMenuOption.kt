/*
 * The two choices a settings menu offers: share or more settings.
 */
package unnamed

enum class SettingsMenuOption {
    SHARE_SETTINGS, MORE_SETTINGS
}

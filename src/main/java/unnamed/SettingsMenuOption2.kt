package unnamed

/**
 * Ordinals follow declaration order and shift if entries are reordered.
 */
enum class SettingsMenuOption2 {
    SHARE_SETTINGS,
    MORE_SETTINGS,
}

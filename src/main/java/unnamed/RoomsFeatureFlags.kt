package unnamed

/**
 * Feature switch checks for Spaces (audio rooms). Each call reads the current switches afresh.
 * The switch names are inferred; no file gives them.
 */
object RoomsFeatureFlags {

    /** The Spaces settings' switch that shares the Spaces one listens to with one's followers; on unless switched off. */
    fun isShareListeningDataEnabled() =
        FeatureSwitches.getCurrent().isEnabled("android_audio_room_share_listening_data_enabled", true)

    /** The Spaces settings' history management row; off unless switched on, as no file holds its screen. */
    fun isHistoryManagementEnabled() =
        FeatureSwitches.getCurrent().isEnabled("android_audio_room_history_management_enabled")
}

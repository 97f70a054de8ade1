package unnamed

/**
 * What the safety mode preview shows: the avatars and number of the accounts that safety mode would
 * hold off, whether it is on and for how long, and whether the settings have loaded.
 */
data class SafetyModePreviewState(
    val profileImageUrls: List<String>,
    val count: Long,
    val isEnabled: Boolean,
    val duration: SafetyModeDuration,
    val isLoaded: Boolean
) : ViewState

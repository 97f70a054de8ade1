package unnamed

/** What the user does on the safety mode preview. */
sealed interface SafetyModePreviewIntent : EmptyMarker7 {
    /** Turns safety mode on or off; saved only where [shouldSave]. */
    data class ToggleIntent(val enabled: Boolean, val shouldSave: Boolean) : SafetyModePreviewIntent

    /** Picks how long safety mode stays on; saved only where [shouldSave]. */
    data class ChangeIntent(val duration: SafetyModeDuration, val shouldSave: Boolean) : SafetyModePreviewIntent

    /** Opens the accounts that safety mode holds off. */
    object ViewIntent : SafetyModePreviewIntent

    /** Leaves the preview for the safety mode settings. */
    object ExitIntent : SafetyModePreviewIntent

    object DismissIntent : SafetyModePreviewIntent

    object ConfirmIntent : SafetyModePreviewIntent
}

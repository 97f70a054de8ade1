package unnamed

/** What the safety mode preview's view model asks its view to do once. */
sealed interface SafetyModePreviewEffect {
    /** A change could not be saved. */
    object ErrorEffect : SafetyModePreviewEffect

    /** Show the accounts that safety mode holds off. */
    object ViewEffect : SafetyModePreviewEffect

    /** Go on to the safety mode settings. */
    object ExitEffect : SafetyModePreviewEffect

    /** Close the preview. */
    object DismissEffect : SafetyModePreviewEffect
}

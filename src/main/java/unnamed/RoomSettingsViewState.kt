/*
 * Holds four room settings flags; transcription and sound effects default on, clip options off.
 */
package unnamed

data class RoomSettingsViewState(
    val transcriptionShow: Boolean = true,
    val soundEffectsEnabled: Boolean = true,
    val showClipSettings: Boolean = false,
    val clippingEnabled: Boolean = false,
) : EmptyMarker18

/*
 * Setting change events: no change, or a new checked state for transcription display or sound
 * effects.
 */
package unnamed

sealed class SettingChange : EmptyMarker7 {
    object SettingsUnchanged : SettingChange()
    data class TranscriptionShowChanged(val checked: Boolean) : SettingChange()
    data class SoundEffectsEnabledChanged(val checked: Boolean) : SettingChange()
}

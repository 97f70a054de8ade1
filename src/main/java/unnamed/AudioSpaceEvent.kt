/*
 * Closed set of audio space events: five singletons with no payload, plus three data classes
 * carrying a guest type, a setting option or an auto-join flag.
 */
package unnamed

sealed class AudioSpaceEvent : EmptyMarker7 {
    object Instance : AudioSpaceEvent()
    object Instance2 : AudioSpaceEvent()
    object Instance3 : AudioSpaceEvent()
    object Instance4 : AudioSpaceEvent()
    object Instance5 : AudioSpaceEvent()
    data class JoinAudioSpaceClicked(val guestTypeSelected: Int) : AudioSpaceEvent()
    data class SettingsItemClicked(val settingType: ReactionOption) : AudioSpaceEvent()
    data class ConfirmEndSpace(val shouldAutoJoinNewSpace: Boolean) : AudioSpaceEvent()
}

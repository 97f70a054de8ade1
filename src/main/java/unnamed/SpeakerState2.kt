/*
 * Models speaker state as Empty or IsSpeaker, which carries a room title.
 */
package unnamed

sealed class SpeakerState2 {
    object Empty: SpeakerState2()
    data class IsSpeaker(val roomTitle: String): SpeakerState2()
}

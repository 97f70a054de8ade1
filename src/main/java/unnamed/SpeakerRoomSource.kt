package unnamed

/**
 * Contract for a room the user speaks in; roomTitle is the current value of observeRoomTitle().
 */
interface SpeakerRoomSource {
    fun leave()

    val isSpeaking: Boolean

    fun observeRoomTitle(): u100<String>
    val roomTitle: String
}

/*
 * Turns a participant-joined status event into a guest call-in request chat message. Any other
 * status event, or one missing a required field, yields null.
 */
package unnamed

import tv.periscope.model.chat.Message

object StatusEventMapper {
    fun toChatMessage(statusEvent: HydraEvent.StatusEvent, userId: String): Message? {
        if (statusEvent is HydraEvent.ParticipantJoined) {
            val participantJoined: HydraEvent.ParticipantJoined = statusEvent as HydraEvent.ParticipantJoined
            val participantIndex: Long = participantJoined.participantIndex()
            val participantName: String = participantJoined.userName()
            val imageUrl: String = participantJoined.avatarUrl()
            // A null name, avatar URL, audio-only flag or index aborts the mapping.
            if (!Preconditions2.allNonNull(
                    participantName, imageUrl, participantJoined.isAudioOnly(), participantIndex
                )
            ) {
                return null
            }
            // One clock reading serves both timestamp arguments, and the GUID argument is passed
            // as null.
            val timestamp: Long = Clock.now()
            val randomGUIDString: String? = null
            return Message.guestRequestToCallIn(
                userId,
                participantName,
                imageUrl, participantIndex, timestamp, timestamp, randomGUIDString
            )
        }
        return null
    }
}

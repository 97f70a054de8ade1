/*
 * Converts room participant events into analytics log entries. Each entry gets a fresh event id
 * from Clock3 and a payload naming a join or a leave, plus the event's destination.
 */
package unnamed

class RoomEventMapper : EventConverter<RoomEvent, CesAnalyticsLog> {
   override fun convert(event: RoomEvent): CesAnalyticsLog {
        return when (event) {
            is ParticipantJoined -> CesAnalyticsLog(eventId = Clock3.nextEventId(),
                eventPayload = RoomEventPayload(eventName = RoomEventPayload.PARTICIPANT_JOINED, destination = event.destination)
            )
            is ParticipantLeft -> CesAnalyticsLog(eventId = Clock3.nextEventId(),
                eventPayload = RoomEventPayload(eventName = RoomEventPayload.PARTICIPANT_LEFT, destination = event.destination)
            )
        }
    }
}

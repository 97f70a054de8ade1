/*
 * Turns a guest's new status record into a typed event for that user, carrying both the new and
 * the previous status. mapStatus switches on the new status. Countdown statuses need an end time
 * and yield null without one. Streaming statuses become ParticipantAdded. REMOVED goes to
 * mapRemovedStatus, which picks the event class by removal type, and every other status becomes a
 * plain StatusEvent.
 */
package unnamed

import java.lang.NullPointerException
import unnamed.GuestStatusModel.CountdownStarted
import unnamed.GuestStatusModel.GuestRemovalType
import unnamed.GuestStatusModel.GuestStatus
import unnamed.GuestStatusModel.ParticipantAdded
import unnamed.GuestStatusModel.ParticipantRemoved
import unnamed.GuestStatusModel.ParticipantRequested
import unnamed.GuestStatusModel.StatusChanged
import unnamed.GuestStatusModel.StatusEvent
import unnamed.GuestStatusModel.StatusInfo

class ParticipantStatusMapper {
    companion object {
        /**
         * The log tag is the fully qualified class name.
         */
        private val logTag: String = ParticipantStatusMapper::class.java.name

        /**
         * Converts a [GuestStatus] and [StatusInfo] to a [StatusEvent].
         */
        fun mapStatus(
            userId: String,
            previousStatus: GuestStatus,
            statusInfo: StatusInfo
        ): StatusEvent? {
            return when (statusInfo.status) {
                GuestStatus.COUNTDOWN_AUDIO,
                GuestStatus.COUNTDOWN_VIDEO -> {
                    val endTimeMillis = statusInfo.countdownEndTimeMs

                    // The exception is only built for the logger, not thrown. The return exits
                    // mapStatus itself, so callers must handle a null event.
                    if (endTimeMillis == null) {
                        ErrorLogger.logError(logTag, "Countdown end time is null", NullPointerException("Countdown end time is null"))
                        return null
                    }

                    // The end time is passed on as given; it is not compared to the current time.
                    CountdownStarted(userId, statusInfo.status, previousStatus, endTimeMillis)
                }
                // Audio and video streaming map to the same event class, and the status field
                // keeps them apart.
                GuestStatus.STREAMING_AUDIO,
                GuestStatus.STREAMING_VIDEO -> {
                    ParticipantAdded(userId, statusInfo.status, previousStatus)
                }
                GuestStatus.REMOVED -> {
                    mapRemovedStatus(userId, previousStatus, statusInfo)
                }
                else -> {
                    // Catches every status not listed above, so adding a GuestStatus value never
                    // breaks this when.
                    StatusEvent(userId, statusInfo.status, previousStatus)
                }
            }
        }

        /**
         * Converts a status of [GuestStatus.REMOVED] to corresponding [StatusEvent]
         */
        fun mapRemovedStatus(
            userId: String,
            previousStatus: GuestStatus,
            statusInfo: StatusInfo
        ): StatusEvent {
            // Only guestRemovalType is read, so a direct call does not check that the status
            // really is REMOVED.
            return when (statusInfo.guestRemovalType) {
                GuestRemovalType.BROADCASTER_HANGUP_ON_GUEST -> {
                    // A hangup by the broadcaster gives StatusChanged, not ParticipantRemoved;
                    // only a guest's own hangup counts as a removal.
                    StatusChanged(userId, statusInfo.status, previousStatus)
                }
                GuestRemovalType.GUEST_HANGUP -> {
                    ParticipantRemoved(userId, statusInfo.status, previousStatus)
                }
                else -> {
                    // Any other removal type is reported as ParticipantRequested.
                    ParticipantRequested(userId, statusInfo.status, previousStatus)
                }
            }
        }
    }
}

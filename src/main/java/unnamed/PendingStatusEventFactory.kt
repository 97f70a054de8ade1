/*
 * Maps a guest's StatusInfo and previous status to a StatusEvent subtype: request statuses become
 * ParticipantJoined, countdown statuses become CountdownStarted, REMOVED is split by removal type,
 * and any other status gives a plain StatusEvent. The request and countdown cases need nullable
 * fields from StatusInfo. When one of those fields is missing, the factory creates a
 * NullPointerException, logs it instead of throwing it and returns null, so callers of
 * createStatusEvent must handle a null result.
 */
package unnamed

import unnamed.GuestStatusTracker.CountdownStarted
import unnamed.GuestStatusTracker.GuestRemovalType
import unnamed.GuestStatusTracker.GuestStatus
import unnamed.GuestStatusTracker.ParticipantJoined
import unnamed.GuestStatusTracker.ParticipantRemoved
import unnamed.GuestStatusTracker.ParticipantRequested
import unnamed.GuestStatusTracker.StatusChanged
import unnamed.GuestStatusTracker.StatusEvent
import unnamed.GuestStatusTracker.StatusInfo

/**
 * Creates `StatusEvent`s from a guest's [StatusInfo].
 */
class PendingStatusEventFactory {
    companion object {
        /**
         * Serves as the log tag and holds the fully qualified class name.
         */
        private val tag: String = PendingStatusEventFactory::class.java.name

        /**
         * Creates a `StatusEvent subclass` based on the status in `statusInfo` and the
         * `previousStatus`, or null if a value it needs is missing.
         */
        fun createStatusEvent(
            userId: String,
            previousStatus: GuestStatus,
            statusInfo: StatusInfo
        ) = when (statusInfo.status) {
            GuestStatus.REQUESTED_AUDIO,
            GuestStatus.REQUESTED_VIDEO -> {
                // Copying each nullable property into a local lets Kotlin smart-cast it to
                // non-null after the check below, which the ParticipantJoined call relies on.
                val sessionUuid = statusInfo.sessionUuid
                val participantIndex = statusInfo.participantIndex
                val isAudioOnly = statusInfo.isAudioOnly
                val userName = statusInfo.userName
                val avatarUrl = statusInfo.avatarUrl
                // If any of the five values is null, for example a request with no avatarUrl, no
                // event is built even when the other four are present.
                if (sessionUuid == null ||
                    participantIndex == null ||
                    isAudioOnly == null ||
                    userName == null ||
                    avatarUrl == null
                ) {
                    val exception =
                        NullPointerException("One of the parameter for PendingStatusEvent is null")
                    ErrorLogger.log(
                        tag,
                        "One of the parameter for PendingStatusEvent is null",
                        exception
                    )
                    null
                } else {
                    ParticipantJoined(
                        userId,
                        statusInfo.status,
                        previousStatus,
                        sessionUuid,
                        participantIndex,
                        isAudioOnly,
                        userName,
                        avatarUrl
                    )
                }
            }

            GuestStatus.COUNTDOWN_AUDIO,
            GuestStatus.COUNTDOWN_VIDEO -> {
                val countdownEndTimeMs = statusInfo.countdownEndTimeMs
                if (countdownEndTimeMs == null) {
                    val exception = NullPointerException("Countdown end time is null")
                    ErrorLogger.log(tag, "Countdown end time is null", exception)
                    null
                } else {
                    CountdownStarted(
                        userId,
                        statusInfo.status,
                        previousStatus,
                        countdownEndTimeMs
                    )
                }
            }

            // REMOVED is matched before the else branch, so a removal gets an event chosen by its
            // removal type instead of a plain StatusEvent.
            GuestStatus.REMOVED -> createHangupEvent(userId, previousStatus, statusInfo)

            else -> statusInfo.status.let {
                StatusEvent(userId, it, previousStatus)
            }
        }

        /**
         * Creates a [StatusEvent] for a removed guest, depending on its [GuestRemovalType].
         */
        fun createHangupEvent(
            userId: String,
            previousStatus: GuestStatus,
            statusInfo: StatusInfo
        ): StatusEvent =
            when (statusInfo.guestRemovalType) {
                // A broadcaster hangup becomes StatusChanged, a guest hangup becomes
                // ParticipantRemoved, and any other removal type falls through to
                // ParticipantRequested.
                GuestRemovalType.BROADCASTER_HANGUP_ON_GUEST ->
                    StatusChanged(userId, statusInfo.status, previousStatus)

                GuestRemovalType.GUEST_HANGUP ->
                    ParticipantRemoved(userId, statusInfo.status, previousStatus)

                else ->
                    ParticipantRequested(userId, statusInfo.status, previousStatus)
            }
    }
}

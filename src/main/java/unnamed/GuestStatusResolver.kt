/*
 * Two entry points feed the shared GuestStatusTracker cache. onEvent routes on the
 * service-reported state to one handler per state. Each handler compares that state with the
 * caller's failed state and either writes a new StatusInfo, does nothing when both agree, or only
 * logs a mismatch. onFieldChanged instead reads the client state from the cache and acts only when
 * the service reports ADDED. Logging goes through the optional logger, so a null logger makes
 * every handler silent.
 */
package unnamed

import java.math.BigInteger
import unnamed.GuestStatusTracker.GuestStatusEventType
import unnamed.GuestStatusTracker.StatusInfo

/**
 * Reconciles the client's state of a guest with the state reported by the guest service.
 */
class GuestStatusResolver(private val guestStatusCache: GuestStatusTracker, private val logger: TaggedLogger?) : ChatEventListener2 {
    /**
     * Prefixes each message with the class's simple name. With no logger the message is dropped.
     */
    private fun log(msg: String) {
        if (logger != null) {
            logger.log("$LOG_TAG: $msg")
        }
    }

    /**
     * Converts the session's NTP countdown end time to milliseconds through Clock.toMillis before
     * it is stored in StatusInfo.
     */
    private fun ntpToMillis(countdownEndTimeNtp: BigInteger) : Long {
        return Clock.toMillis(countdownEndTimeNtp)
    }

    /**
     * A null failedCallerState ignores the event entirely. Service states other than the five
     * listed, such as REMOVED, fall into the empty branch and change nothing.
     */
    override fun onEvent(session: GuestSession, failedCallerState: ChatGuestStateMapper.ParticipantState?, status: ChatGuestStateMapper.ParticipantState) {
        if (failedCallerState != null) {
            when (status) {
                ChatGuestStateMapper.ParticipantState.UNKNOWN -> handleUnknown(session, failedCallerState, status)
                ChatGuestStateMapper.ParticipantState.PENDING -> handlePending(session, failedCallerState, status)
                ChatGuestStateMapper.ParticipantState.CONNECTING -> handleConnecting(session, failedCallerState, status)
                ChatGuestStateMapper.ParticipantState.COUNTDOWN -> handleCountdown(session, failedCallerState, status)
                ChatGuestStateMapper.ParticipantState.ADDED -> handleAdded(session, failedCallerState, status)
                else -> {}
            }
        }
    }

    override fun onFieldChanged(userId: String, sessionUuid: String, two64Stream: Boolean, userName: String, guestServiceStatus: ChatGuestStateMapper.ParticipantState) {
        val mapper = ChatGuestStateMapper.instance
        // The cached status is converted with toCallState, so the comparison below uses the same
        // ParticipantState values as the service.
        val clientState: ChatGuestStateMapper.ParticipantState = mapper.toCallState(guestStatusCache.getStatus(userId))

        // Only an ADDED service status acts here. Any other status leaves the cache untouched and
        // logs nothing, and a client already in ADDED falls to the empty branch.
        if (guestServiceStatus == ChatGuestStateMapper.ParticipantState.ADDED) {
            when (clientState) {
                ChatGuestStateMapper.ParticipantState.UNKNOWN,
                ChatGuestStateMapper.ParticipantState.PENDING,
                ChatGuestStateMapper.ParticipantState.CONNECTING,
                ChatGuestStateMapper.ParticipantState.COUNTDOWN -> {
                    // Example: with two64Stream true and a cached PENDING guest, this stores
                    // STREAMING_AUDIO. With two64Stream false it stores STREAMING_VIDEO.
                    val streamType = if (two64Stream) GuestStatusEventType.STREAMING_AUDIO else GuestStatusEventType.STREAMING_VIDEO
                    guestStatusCache.updateStatus(userId, StatusInfo(streamType))
                    log("Show other Guest\'s avatar from state resolver.\n" +
                            "userId : $userId, session_uuid : $sessionUuid, username : $userName. " +
                            "Client : ${mapper.describeState(clientState)}, " +
                            "Guest Service : ${mapper.describeState(guestServiceStatus)}")
                }
                // A client that already holds REMOVED is written as REMOVED again rather than
                // moved to a streaming state, so an ADDED report does not bring the guest back.
                ChatGuestStateMapper.ParticipantState.REMOVED -> {
                    guestStatusCache.updateStatus(userId, StatusInfo(GuestStatusEventType.REMOVED))
                    val mapper = ChatGuestStateMapper.instance
                    log("Hide other Guest\'s avatar from state resolver.\n" +
                            "userId : $userId, session_uuid : $sessionUuid, username : $userName. " +
                            "Client : ${mapper.describeState(clientState)}, " +
                            "Guest Service : ${mapper.describeState(guestServiceStatus)}")
                }
                else -> {}
            }
        }
    }

    /**
     * The service says ADDED. A caller in ADDED already agrees and returns silently. Any other
     * caller state is only logged and the cache is not changed. A session without guestUserId
     * returns before any log.
     */
    fun handleAdded(session: GuestSession, failedCallerState: ChatGuestStateMapper.ParticipantState?, guestServiceStatus: ChatGuestStateMapper.ParticipantState) {
        val guestUserId: String = session.guestUserId ?: return
        if (failedCallerState == null) {
            return
        }

        when (failedCallerState) {
            ChatGuestStateMapper.ParticipantState.ADDED ->  {
                return
            }
            else -> {
                val mapper = ChatGuestStateMapper.instance
                log("Guest in wrong state for Caller for userId : $guestUserId. Client : ${mapper.describeState(failedCallerState)}, Guest Service : ${mapper.describeState(guestServiceStatus)}")
                return
            }
        }
    }

    /**
     * Needs the guest id, the countdown end time and the audio-only flag from the session. If any
     * of them is null, the method returns without writing or logging.
     */
    fun handleCountdown(session: GuestSession, failedCallerState: ChatGuestStateMapper.ParticipantState?, guestServiceStatus: ChatGuestStateMapper.ParticipantState) {
        val guestUserId: String = session.guestUserId ?: return
        val countdownEndTimeNtp = session.countdownEndedAtNtp ?: return
        val audioOnly = session.guestIsAudioOnly ?: return
        if (failedCallerState == null) {
            return
        }

        // Example: a PENDING or CONNECTING caller in an audio-only session is stored as
        // COUNTDOWN_AUDIO together with the service's end time in milliseconds. A video session is
        // stored as COUNTDOWN_VIDEO.
        when (failedCallerState) {
            ChatGuestStateMapper.ParticipantState.PENDING,
            ChatGuestStateMapper.ParticipantState.CONNECTING -> {
                if (audioOnly) {
                    guestStatusCache.updateStatus(guestUserId, StatusInfo(GuestStatusEventType.COUNTDOWN_AUDIO, ntpToMillis(countdownEndTimeNtp)))
                } else {
                    guestStatusCache.updateStatus(guestUserId, StatusInfo(GuestStatusEventType.COUNTDOWN_VIDEO, ntpToMillis(countdownEndTimeNtp)))
                }

                val mapper = ChatGuestStateMapper.instance
                log("Start showing countdown from state resolver for userId : $guestUserId. Client : ${mapper.describeState(failedCallerState)}, Guest Service : ${mapper.describeState(guestServiceStatus)}")
                return
            }
            // A caller already in COUNTDOWN matches the service, so nothing changes. Any other
            // caller state, such as ADDED, is only logged.
            ChatGuestStateMapper.ParticipantState.COUNTDOWN -> {
                return
            }
            else -> {
                val mapper = ChatGuestStateMapper.instance
                log("Guest in wrong state for Caller for userId : $guestUserId. Client : ${mapper.describeState(failedCallerState)}, Guest Service : ${mapper.describeState(guestServiceStatus)}")
                return
            }
        }
    }

    /**
     * Moves a PENDING caller to CONNECTING_AUDIO or CONNECTING_VIDEO according to the session's
     * audio-only flag. A CONNECTING caller is left as it is, and other caller states are only
     * logged. A null audio-only flag returns before any of this.
     */
    fun handleConnecting(session: GuestSession, failedCallerState: ChatGuestStateMapper.ParticipantState?, guestServiceStatus: ChatGuestStateMapper.ParticipantState) {
        val guestUserId: String = session.guestUserId ?: return
        val audioOnly = session.guestIsAudioOnly ?: return
        if (failedCallerState == null) {
            return
        }

        when (failedCallerState) {
            ChatGuestStateMapper.ParticipantState.PENDING -> {
                if (audioOnly) {
                    guestStatusCache.updateStatus(guestUserId, StatusInfo(GuestStatusEventType.CONNECTING_AUDIO))
                } else {
                    guestStatusCache.updateStatus(guestUserId, StatusInfo(GuestStatusEventType.CONNECTING_VIDEO))
                }

                val mapper = ChatGuestStateMapper.instance
                log("Negotiate stream from state resolver for userId : $guestUserId. Client : ${mapper.describeState(failedCallerState)}, Guest Service : ${mapper.describeState(guestServiceStatus)}")
                return
            }
            ChatGuestStateMapper.ParticipantState.CONNECTING -> {
                return
            }
            else -> {
                val mapper = ChatGuestStateMapper.instance
                log("Guest in wrong state for Caller for userId : $guestUserId. Client : ${mapper.describeState(failedCallerState)}, Guest Service : ${mapper.describeState(guestServiceStatus)}")
                return
            }
        }
    }

    /**
     * This handler never writes to the cache. A PENDING caller matches, and every other caller
     * state is logged as a mismatch.
     */
    fun handlePending(session: GuestSession, failedCallerState: ChatGuestStateMapper.ParticipantState?, guestServiceStatus: ChatGuestStateMapper.ParticipantState) {
        val guestUserId: String = session.guestUserId ?: return
        if (failedCallerState == null) {
            return
        }

        when (failedCallerState) {
            ChatGuestStateMapper.ParticipantState.PENDING -> return
            else -> {
                val mapper = ChatGuestStateMapper.instance
                log("Guest in wrong state for Caller for userId : $guestUserId. Client : ${mapper.describeState(failedCallerState)}, Guest Service : ${mapper.describeState(guestServiceStatus)}")
                return
            }
        }
    }

    /**
     * The service reports the guest as UNKNOWN. A caller in UNKNOWN or REMOVED already agrees and
     * returns silently.
     */
    fun handleUnknown(session: GuestSession, failedCallerState: ChatGuestStateMapper.ParticipantState?, guestServiceStatus: ChatGuestStateMapper.ParticipantState) {
        val guestUserId: String = session.guestUserId ?: return

        if (failedCallerState == null) {
            return
        }

        when (failedCallerState) {
            ChatGuestStateMapper.ParticipantState.UNKNOWN,
            ChatGuestStateMapper.ParticipantState.REMOVED -> {
                return
            }
            else -> {
                // The client still holds a state for the guest: mark them removed and stop tracking them
                guestStatusCache.updateStatus(guestUserId, StatusInfo(GuestStatusEventType.REMOVED))
                // The REMOVED status is written before the user is untracked.
                guestStatusCache.untrackUser(guestUserId)
                val mapper = ChatGuestStateMapper.instance
                log("Guest in wrong state for Caller for userId : $guestUserId. Client : ${mapper.describeState(failedCallerState)}, Guest Service : ${mapper.describeState(guestServiceStatus)}")
                return
            }
        }
    }

    /**
     * This tag is the prefix of every message sent to the logger.
     */
    companion object {
        private val LOG_TAG = GuestStatusResolver::class.java.simpleName
    }
}

/*
 * Compares a guest's state as the client sees it with the state the guest service reports, and
 * reacts to any mismatch. onEvent dispatches on the service state to a handler. Each handler
 * leaves a matching state alone, logs a mismatch through the tagged logger, or writes a new status
 * into the shared GuestStatusTracker. Cache writes happen in only three cases: service ADDED with
 * client PENDING or UNKNOWN when hasNoCountdown is set, service PENDING with client UNKNOWN, and
 * service UNKNOWN with any other client state.
 */
package unnamed

import unnamed.GuestStates.ParticipantState
import unnamed.GuestStatusTracker.GuestStatus
import unnamed.GuestStatusTracker.StatusInfo

class GuestStatusReporter(private val guestStatusCache: GuestStatusTracker, private val logger: TaggedLogger, private val hasNoCountdown: Boolean) : ChatEventListener2 {
    companion object {
        private val TAG = GuestStatusReporter::class.java.simpleName
    }

    private fun log(message: String) {
        return logger.log("$TAG: $message")
    }

    /**
     * Writes a status only when all six guest fields on the session are non-null. If any field is
     * missing, it returns and the cache keeps its old entry. The second StatusInfo argument is
     * always null here.
     */
    private fun updateCache(session: GuestSession, status: GuestStatus) {
        val userId = session.guestUserId ?: return
        val sessionUuid = session.sessionUuid ?: return
        val participantIndex = session.guestParticipantIndex ?: return
        val audioOnly = session.guestIsAudioOnly ?: return
        val username = session.guestUsername ?: return
        val avatarUrl = session.guestAvatarUrl ?: return


        guestStatusCache.updateStatus(userId, StatusInfo(status, null, sessionUuid, participantIndex, audioOnly, username, avatarUrl))
    }

    /**
     * A null client state stops here, so the handlers never get one through this path even though
     * they accept nullable arguments. Service states other than the five listed are ignored.
     */
    override fun onEvent(session: GuestSession, clientStatus: ParticipantState?, status: ParticipantState) {
        clientStatus ?: return

        when (status) {
            ParticipantState.ADDED -> handleAdded(session, clientStatus, status)
            ParticipantState.COUNTDOWN -> handleCountdown(session, clientStatus, status)
            ParticipantState.PENDING -> handlePending(session, clientStatus, status)
            ParticipantState.CONNECTING -> handleConnecting(session, clientStatus, status)
            ParticipantState.UNKNOWN -> handleUnknown(session, clientStatus, status)
            else -> {
            }
        }
    }

    override fun onFieldChanged(userId: String, sessionUuid: String, isAudioOnly: Boolean, userName: String, guestServiceStatus: ParticipantState){

    }

    /**
     * Service says ADDED. It returns early without a guest user ID. A matching client state needs
     * no action. Client PENDING or UNKNOWN is cached as ADDED only when hasNoCountdown is true;
     * otherwise it is logged, like every other client state.
     */
    fun handleAdded(session: GuestSession, clientStatus: ParticipantState?, guestServiceStatus: ParticipantState) {
        val userId = session.guestUserId ?: return
        clientStatus ?: return

        when (clientStatus) {
            ParticipantState.ADDED -> {
                // do nothing
            }

            ParticipantState.PENDING, ParticipantState.UNKNOWN -> {
                // Example: client PENDING with service ADDED and hasNoCountdown false gives only a
                // log line. With hasNoCountdown true, ADDED is cached, provided updateCache finds
                // all the session fields.
                if (!hasNoCountdown) {
                    log("Guest in wrong state for Broadcaster for userId : $userId. Client : ${GuestStates.describe(clientStatus)}, Guest Service : ${GuestStates.describe(guestServiceStatus)}")
                } else {
                    updateCache(session, GuestStatus.ADDED)
                }
            }

            else -> {
                log("Guest in wrong state for Broadcaster for userId : $userId. Client : ${GuestStates.describe(clientStatus)}, Guest Service : ${GuestStates.describe(guestServiceStatus)}")
            }
        }
    }

    /**
     * Service says CONNECTING. Only a matching client state is silent; any other is logged, and
     * the cache is never touched.
     */
    fun handleConnecting(session: GuestSession, clientStatus: ParticipantState?, guestServiceStatus: ParticipantState) {
        val userId = session.guestUserId ?: return

        clientStatus ?: return
        when (clientStatus) {
            ParticipantState.CONNECTING -> {
                // do nothing
            }

            else -> {
                log("Guest in wrong state for Broadcaster for userId : $userId. Client : ${GuestStates.describe(clientStatus)}, Guest Service : ${GuestStates.describe(guestServiceStatus)}")
            }
        }
    }

    /**
     * Follows the same pattern as handleConnecting for the COUNTDOWN service state: no cache
     * change, and a log line only on a mismatch.
     */
    fun handleCountdown(session: GuestSession, clientStatus: ParticipantState?, guestServiceStatus: ParticipantState) {
        val userId = session.guestUserId ?: return

        clientStatus ?: return
        when (clientStatus) {
            ParticipantState.COUNTDOWN -> {
                // do nothing
            }

            else -> {
                // unexpected state
                log("Guest in wrong state for Broadcaster for userId : $userId. Client : ${GuestStates.describe(clientStatus)}, Guest Service : ${GuestStates.describe(guestServiceStatus)}")
            }
        }
    }

    /**
     * Service says PENDING. Client UNKNOWN caches a requested status and logs it, client PENDING
     * needs nothing, and any other client state is logged as wrong.
     */
    fun handlePending(session: GuestSession, clientStatus: ParticipantState?, guestServiceStatus: ParticipantState) {
        clientStatus ?: return
        val userId = session.guestUserId ?: return

        when (clientStatus) {
            ParticipantState.UNKNOWN -> {
                // A null guestIsAudioOnly picks REQUESTED_VIDEO here, but updateCache then returns
                // without writing, because that field is required there.
                val status = if (session.guestIsAudioOnly == true) {
                    GuestStatus.REQUESTED_AUDIO
                } else {
                    GuestStatus.REQUESTED_VIDEO
                }
                updateCache(session, status)
                log("Show pending call-in message from state resolver for userId : $userId. Client : ${GuestStates.describe(clientStatus)}, Guest Service : ${GuestStates.describe(guestServiceStatus)}")
            }

            ParticipantState.PENDING -> {
                // do nothing
            }
            else -> {
                // unexpected state
                log("Guest in wrong state for Broadcaster for userId : $userId. Client : ${GuestStates.describe(clientStatus)}, Guest Service : ${GuestStates.describe(guestServiceStatus)}")
            }
        }
    }

    /**
     * onEvent calls this only with service state UNKNOWN, so the comparison below holds for every
     * client state except UNKNOWN.
     */
    fun handleUnknown(session: GuestSession, clientStatus: ParticipantState?, guestServiceStatus: ParticipantState) {
        val userId = session.guestUserId ?: return
        clientStatus ?: return

        if (clientStatus != guestServiceStatus) {
            // the guest is no longer tracked once client and guest service disagree
            guestStatusCache.updateStatus(userId, StatusInfo(status = GuestStatus.NOT_TRACKED))
            log("Delete Guest session from state resolver for userId : $userId. Client : ${GuestStates.describe(clientStatus)}, Guest Service : ${GuestStates.describe(guestServiceStatus)}")
        }
    }
}

/*
 * Defines the contract for a per-user guest status store: callers push StatusInfo snapshots
 * through updateStatus, read a user's current GuestStatus with getStatus, and subscribe to
 * StatusEvent subclasses through observeEvents. StatusInfo carries the status plus optional
 * details such as a countdown end time and session data, while every event records both the new
 * and the previous status. The companion exposes a shared no-op implementation that stores
 * nothing, reports NOT_TRACKED for any user and emits no events.
 */
package unnamed

import io.reactivex.Observable

/**
 * Tracks the status of each guest by user id.
 * Maintains 13 statuses in the guest lifecycle to indicate when they should be displayed as joining,
 * leaving, and visually represent any corresponding status.
 */
interface GuestStatusTracker {

    /**
     * Statuses are grouped by phase, and the helper methods below test a phase rather than a
     * single value, so each audio and video pair counts as one phase.
     */
    enum class GuestStatus {

        NOT_TRACKED,

        REQUESTED_VIDEO,
        REQUESTED_AUDIO,
        REQUEST_CANCELED,

        CONNECTING_VIDEO,
        CONNECTING_AUDIO,

        COUNTDOWN_VIDEO,
        COUNTDOWN_AUDIO,
        COUNTDOWN_CANCELED,

        ADDED,

        STREAMING_VIDEO,
        STREAMING_AUDIO,

        REMOVED;

        fun isAdded(): Boolean{
            // Identity comparison works here because each enum constant is a single instance.
            return this === ADDED;
        }

        fun isCountdownCanceled(): Boolean{
            return this === COUNTDOWN_CANCELED
        }

        /**
         * Covers both media kinds; a caller that needs to know audio versus video must compare
         * against the specific constant.
         */
        fun isConnecting(): Boolean{
            return this === CONNECTING_AUDIO || this === CONNECTING_VIDEO
        }

        fun isCountingDown(): Boolean{
            return this === COUNTDOWN_AUDIO || this === COUNTDOWN_VIDEO
        }

        fun isRequesting(): Boolean {
            return this === REQUESTED_AUDIO || this === REQUESTED_VIDEO
        }

        fun isStreaming(): Boolean{
            return this === STREAMING_AUDIO || this === STREAMING_VIDEO
        }
    }

    /**
     * Reason a guest left, carried in StatusInfo.guestRemovalType, which defaults to null when no
     * reason is supplied.
     */
    enum class GuestRemovalType {

        BROADCASTER_HANGUP_ON_GUEST,

        GUEST_HANGUP,

        OTHER_GUEST_REMOVED;
    }

    data class  StatusInfo @JvmOverloads constructor(
                    val status: GuestStatus,
                    val countdownEndTimeMs: Long? = null,
                    val sessionUuid: String? = null,
                    val participantIndex: Long? = null,
                    val isAudioOnly: Boolean? = null,
                    val userName: String? = null,
                    val avatarUrl: String? = null,
                    val guestRemovalType: GuestRemovalType? = null,
                    )

    /**
     * Base of all tracker events; it is open so the subclasses below can add fields, and
     * subscribers tell them apart with type checks.
     */
    open class StatusEvent(
        val userId: String,
        val currentStatus: GuestStatus,
        val previousStatus: GuestStatus) {
    }

    class ParticipantAdded(
        userId: String,
        currentStatus: GuestStatus,
        previousStatus: GuestStatus) : StatusEvent (userId, currentStatus, previousStatus)

    /**
     * Unlike in StatusInfo, countdownEndTimeMs is non-null here, so whoever emits this event must
     * already have a resolved end time.
     */
    class CountdownStarted(
        userId: String,
        currentStatus: GuestStatus,
        previousStatus: GuestStatus,
        val countdownEndTimeMs: Long) : StatusEvent (userId, currentStatus, previousStatus)

    class ParticipantRequested(
        userId: String,
        currentStatus: GuestStatus,
        previousStatus: GuestStatus) : StatusEvent(userId, currentStatus, previousStatus)

    class StatusChanged(
        userId: String,
        currentStatus: GuestStatus,
        previousStatus: GuestStatus): StatusEvent(userId, currentStatus, previousStatus)

    /**
     * Every join detail is non-null here even though each is optional in StatusInfo, so the
     * emitter must have all of them before creating this event.
     */
    class ParticipantJoined(
        userId: String,
        currentStatus: GuestStatus,
        previousStatus: GuestStatus,
        val sessionUuid: String,
        val participantIndex: Long,
        val isAudioOnly: Boolean,
        val userName: String,
        val avatarUrl: String): StatusEvent(userId, currentStatus, previousStatus)

    class ParticipantRemoved(
        userId: String,
        currentStatus: GuestStatus,
        previousStatus: GuestStatus) : StatusEvent(userId, currentStatus, previousStatus)

    fun reset()

    fun getStatus(userId: String): GuestStatus

    fun getParticipantIds(): Set<String>

    fun observeEvents(): Observable<StatusEvent>

    fun updateStatus(userId: String, statusInfo: StatusInfo)

    fun untrackUser(userId: String)

    companion object {
        // Single stateless instance shared by every caller of noOpTracker; its methods ignore
        // their input, so no call ever changes what getStatus returns.
        private val NO_OP: GuestStatusTracker = object : GuestStatusTracker{

            override fun reset() {}

            override fun getStatus(userId: String): GuestStatus {
                return GuestStatus.NOT_TRACKED
            }

            override fun getParticipantIds(): Set<String> {
                return emptySet<String>()
            }

            override fun observeEvents(): Observable<StatusEvent> {
                // Observable.empty completes at once without emitting, so subscribers get
                // onComplete immediately.
                return Observable.empty<StatusEvent>()
            }

            override fun updateStatus(userId: String, statusInfo: StatusInfo) {}

            override fun untrackUser(userId: String) {}
        }

        // The getter returns the same NO_OP object on each access instead of creating a new one.
        val noOpTracker: GuestStatusTracker
            get(){
                return NO_OP
            }
    }
}

/*
 * Tracks each guest's status by user id and emits an event when a status changes. updateStatus
 * reads the current status, lets a role-specific factory build an event, and only when one is
 * produced stores its status and publishes it. reset and untrackUser drop entries without emitting
 * anything.
 */
package unnamed

import io.reactivex.subjects.PublishSubject
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps the status of each guest by user id and emits the resulting status events.
 */
class HydraGuestStatusCacheImpl(
    private val currentUserRole: GuestRole
) : HydraGuestStatusCache {

    enum class GuestRole {
        BROADCASTER,
        VIEWER
    }
    /**
     * An absent id reads as NOT_TRACKED.
     */
    private val guestToStatusMap = ConcurrentHashMap<String, HydraGuestStatusCache.Status>()
    /**
     * A PublishSubject replays nothing, so subscribers only see events sent after they subscribe.
     */
    private val statusEvents: PublishSubject<HydraGuestStatusCache.StatusEvent> = PublishSubject.create()

    override fun getParticipantIds(): Set<String> {
        // Returns the map's live key view, which reflects later changes rather than a snapshot.
        return guestToStatusMap.keys
    }

    override fun reset() {
        guestToStatusMap.clear()
    }

    override fun observeEvents(): PublishSubject<HydraGuestStatusCache.StatusEvent> {
        return statusEvents
    }

    override fun untrackUser(userId: String) {
        guestToStatusMap.remove(userId)
    }

    override fun updateStatus(userId: String, statusInfo: HydraGuestStatusCache.StatusInfo) {
        val currentStatus = guestToStatusMap[userId] ?: HydraGuestStatusCache.Status.NOT_TRACKED
        // A null event means the factory rejects the transition, and the stored status stays
        // unchanged.
        val statusEvent: HydraGuestStatusCache.StatusEvent? = when (currentUserRole) {
            GuestRole.BROADCASTER -> PendingStatusEventFactory
                .createEvent(userId, currentStatus, statusInfo)

            GuestRole.VIEWER -> ParticipantStatusMapper
                .createEvent(userId, currentStatus, statusInfo)
        }
        // produce event
        statusEvent?.run {
            // Stored before emitting, so a subscriber that calls getStatus inside its handler
            // already sees the new status.
            guestToStatusMap[userId] = statusEvent.status
            statusEvents.onNext(statusEvent)
        }
    }

    override fun getStatus(userId: String): HydraGuestStatusCache.Status {
        return guestToStatusMap[userId] ?: HydraGuestStatusCache.Status.NOT_TRACKED
    }

    companion object {
        private val TAG = HydraGuestStatusCache::class.java.name
    }
}

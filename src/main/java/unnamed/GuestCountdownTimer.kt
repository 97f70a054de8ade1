/*
 * Runs a countdown per user that, on expiry, reports the guest as ADDED unless the tracker shows
 * COUNTDOWN_CANCELED. Timers are Rx timers kept in a map keyed by user id. Construction subscribes
 * at once to the tracker's status stream, which cancels a user's timer on an audio or video
 * request, on removal or on a countdown cancel. disposeAll ends the status subscription and every
 * timer.
 */
package unnamed

import java.util.concurrent.TimeUnit
import unnamed.GuestStatusTracker.GuestStatus.ADDED
import unnamed.GuestStatusTracker.GuestStatus.COUNTDOWN_CANCELED
import unnamed.GuestStatusTracker.GuestStatus.REMOVED
import unnamed.GuestStatusTracker.GuestStatus.REQUESTED_AUDIO
import unnamed.GuestStatusTracker.GuestStatus.REQUESTED_VIDEO

class GuestCountdownTimer(
    private val totalCountdownTimeSec: Long,
    private val hydraGuestStatusCache: GuestStatusTracker,
    private val guestSessionStateResolver: ResultListener4
) {

    private val userIdToTimeDisposableMap = HashMap<String, Disposable2>()

    /**
     * Subscribed during construction, so status updates can cancel timers as soon as the object
     * exists.
     */
    private val statusDisposable: Disposable2 =
        hydraGuestStatusCache.getGuestStatusUpdates()
            .doOnNext {
                handleStatusUpdate(it)
            }
            .subscribeWith(BaseObserver())

    private fun handleStatusUpdate(event: GuestStatusTracker.GuestStatusEvent) {
        val guestId = event.userId

        when (event.currentStatus) {
            REQUESTED_AUDIO,
            REQUESTED_VIDEO,
            REMOVED,
            COUNTDOWN_CANCELED -> cancelCountdown(guestId)
            else -> {
                // Do nothing.
            }
        }
    }

    fun startCountdown(userId: String) {
        // Fires once after totalCountdownTimeSec seconds and is observed on the main thread, where
        // onCountdownFinished runs.
        val disposable =
            RxSingle.timer(
                totalCountdownTimeSec,
                TimeUnit.SECONDS
            )
                .observeOn(MainThreadSchedulers.mainThread())
                .doOnSuccess { onCountdownFinished(userId, it) }
                .subscribeWith(NoOpObserver())

        // Starting again for the same user disposes the earlier timer before replacing the map
        // entry.
        cancelCountdown(userId)
        putTimerDisposable(userId, disposable)
    }

    /**
     * Disposes the timer but leaves its entry in the map; startCountdown overwrites the entry and
     * disposeAll clears it, and an unknown user is a no-op.
     */
    fun cancelCountdown(userId: String) {
        userIdToTimeDisposableMap[userId]?.run {
            DisposableUtils.disposeIfNotNull(this)
        }
    }

    fun disposeAll() {
        DisposableUtils.disposeIfNotNull(statusDisposable)
        userIdToTimeDisposableMap.values.forEach { DisposableUtils.disposeIfNotNull(it) }
        userIdToTimeDisposableMap.clear()
    }

    private fun onCountdownFinished(
        userId: String,
        elapsedTime: Long
    ) {
        val guestStatus = hydraGuestStatusCache.getStatus(userId)

        // Status is rechecked at expiry, so a COUNTDOWN_CANCELED status still suppresses ADDED.
        if (guestStatus != COUNTDOWN_CANCELED) {
            guestSessionStateResolver.onResult(userId, ADDED)
        }
    }

    private fun putTimerDisposable(
        userId: String,
        disposable: Disposable2
    ) {
        userIdToTimeDisposableMap[userId] = disposable
    }
}

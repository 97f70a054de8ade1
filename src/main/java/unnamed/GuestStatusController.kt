/*
 * Forwards each guest status event from the cache to two places: a stream update on the active
 * call, then the call status coordinator. Nothing is delivered until observeGuestStatus is called.
 * cancel disposes the CompositeDisposable, and a disposed CompositeDisposable disposes anything
 * added to it later, so calling observeGuestStatus after cancel has no effect.
 */
package unnamed

import io.reactivex.disposables.CompositeDisposable
import unnamed.GuestStatusCache.GuestStatusEvent
import unnamed.GuestStatusCache.GuestStatusEventType

class GuestStatusController(
    private val guestStatusCache: GuestStatusCache,
    private val callStatusCoordinator: HydraCallInController,
    private val callerGuestServiceManager: CallerGuestServiceManager,
    private val delegate: ActiveCallProvider,
) : Cancellable {

    private val disposables = CompositeDisposable()

    fun observeGuestStatus() {
        disposables.add(
            guestStatusCache.observeEvents().subscribe { guestStatusEvent ->
                updateGuestStream(guestStatusEvent)
                // The stream update runs first, so the coordinator gets each event after
                // updateStream was called or skipped for it.
                callStatusCoordinator.onHydraEvent(guestStatusEvent)
            }
        )
    }

    // Does nothing when there is no active call or it has no video URL
    private fun updateGuestStream(guestStatusEvent: GuestStatusEvent) {
        val videoUrl = delegate.getActiveCall()?.getVideoUrl() ?: return
        // The connecting states pass 1L and false. Every other status passes 5L, with the flag
        // true only for REQUESTED_AUDIO or REQUESTED_VIDEO.
        when (guestStatusEvent.getCurrentStatus()) {
            GuestStatusEventType.CONNECTING_VIDEO,
            GuestStatusEventType.CONNECTING_AUDIO -> {
                callerGuestServiceManager.updateStream(videoUrl, 1L, false)
            }
            else -> {
                callerGuestServiceManager.updateStream(
                    videoUrl,
                    5L,
                    guestStatusEvent.getCurrentStatus() == GuestStatusEventType.REQUESTED_AUDIO ||
                        guestStatusEvent.getCurrentStatus() == GuestStatusEventType.REQUESTED_VIDEO
                )
            }
        }
    }

    override fun cancel() {
        disposables.dispose()
    }

    fun interface ActiveCallProvider {
        fun getActiveCall(): BroadcastInfo?
    }
}

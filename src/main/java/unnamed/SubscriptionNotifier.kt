/*
 * Asks for a guest-follower notification on the active broadcast and shows a long toast when the
 * stream emits. Each subscription goes into a shared CompositeDisposable that cancel clears.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

class SubscriptionNotifier constructor(
    private val context: Context,
    private val userCache: ParticipantManager,
    private val delegate: BroadcastProvider,
    private val allowsNotifyingGuestFollowers: Boolean,
    private val hydraNotificationServiceInteractor: BroadcastTimecodeSource
) : Cancellable {
    private val disposables = CompositeDisposable()

    private fun onHydraResult(constantFunction: ConstantFunction<Unit>) {
        showToast()
    }

    private fun showToast() {
        Toast.makeText(context, a0v.O, Toast.LENGTH_LONG).show()
    }

    fun notifyGuestFollowers(userId: String) {
        val selfId: String = this.userCache.getRoomId()
        val broadcast: Broadcast = this.delegate.getActiveCall() ?: return
        // All four conditions must hold: not yet subscribed, the caller's id matches getRoomId,
        // the broadcast is not hidden, and the feature is enabled.
        if (!broadcast.isSubscribed() && selfId == userId && !broadcast.isHidden() && this.allowsNotifyingGuestFollowers) {
            // nSeconds is the millisecond difference from the start time truncated to whole
            // seconds, so 90500 becomes 90.
            this.disposables.add(
                this.hydraNotificationServiceInteractor.observeSyncEvents(
                    stateId = broadcast.id(),
                    nSeconds = TimeUnit.MILLISECONDS.toSeconds(Clock.b() - broadcast.getStartTime()).toInt()
                ).subscribe { this.onHydraResult(it) }
            )
            // The flag is set at subscribe time, so a repeat call made before any emission is
            // already skipped.
            broadcast.setSubscribed(true)
        }
    }

    override fun cancel() {
        // clear disposes the current subscriptions but leaves the container usable for later
        // calls.
        this.disposables.clear()
    }

    interface BroadcastProvider {
        fun getActiveCall(): Broadcast?
    }
}

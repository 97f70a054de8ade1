/*
 * Tracks the latest system volume while the app is in the foreground and reports it through
 * size(). Foreground events start the volume subscription and background events clear it. When
 * releaseCompletable completes, it disposes both the foreground subscription and the volume one.
 */
package unnamed

import io.reactivex.disposables.CompositeDisposable

class VolumeLevelTracker(
    private val systemVolumeObserver: SystemVolumeObserver,
    applicationLifecycle: ApplicationLifecycle,
    releaseCompletable: CompletableAction
) : Emptyable {

    /**
     * Volatile, so a value written by the volume callback is visible to size() callers on other
     * threads.
     */
    @Volatile
    private var volume: Int = 0
    private val subscriptions = CompositeDisposable()

    init {
        val foregroundSubscription = applicationLifecycle.observeForeground().subscribe { isForeground ->
            when {
                isForeground -> subscribeToVolume()
                else -> clearSubscriptions()
            }
        }

        releaseCompletable.onCompleteRun(foregroundSubscription::dispose)
        releaseCompletable.onCompleteRun(::clearSubscriptions)

        // Subscribes at once instead of waiting for a foreground event; the size check stops a
        // later foreground event from adding a second subscription.
        subscribeToVolume()
    }

    override fun size(): Int {
        return volume
    }

    private fun subscribeToVolume() {
        // The composite is empty only before the first subscribe or after a clear, so repeated
        // foreground events never stack subscriptions.
        if (subscriptions.size() == 0) {
            val volumeSubscription = systemVolumeObserver.observeVolume()
                .subscribe { integer: Int? -> this.volume = if (integer!! > 0) integer else 0 }

            subscriptions.add(volumeSubscription)
        }
    }

    private fun clearSubscriptions() {
        subscriptions.clear()
    }
}

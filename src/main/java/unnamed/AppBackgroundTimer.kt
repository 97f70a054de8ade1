/*
 * Measures how long the app stays in the background, and does so only when HomeTimelineConfig
 * enables it. A background transition stamps the start time, and the next foreground transition
 * turns it into elapsed milliseconds. consumeElapsedMinutes reads that value and resets it, and
 * the subscription is disposed once releaseCompletable completes.
 */
package unnamed

import java.util.concurrent.TimeUnit

class AppBackgroundTimer(applicationManager: ActivityHost, releaseCompletable: CompletableAction) {
    private val disposables = CompositeDisposable()
    /**
     * Zero means no background period is in progress.
     */
    private var backgroundStartMillis: Long = 0L
    private var elapsedMillis: Long = 0L

    private fun onAppStateChanged(isForeground: Boolean) {
        if (isForeground) {
            accumulateElapsed()
        } else {
            setBackgroundStartMillis(Clock3.now())
        }
    }

    private fun onRelease() {
        disposables.dispose()
    }

    private fun accumulateElapsed() {
        if (backgroundStartMillis > 0) {
            // Replaces rather than adds, so only the latest background stretch is kept: start 1000
            // and now 181000 give 180000 ms, read later as 3 minutes.
            setElapsedMillis(Clock3.now() - backgroundStartMillis)
        }
        setBackgroundStartMillis(0L)
    }

    fun consumeElapsedMinutes(): Int {
        // Truncates toward zero, so 179999 ms yields 2 minutes.
        val result = TimeUnit.MILLISECONDS.toMinutes(elapsedMillis).toInt()
        setElapsedMillis(0L)
        return result
    }

    fun setBackgroundStartMillis(backgroundStartMillis: Long) {
        this.backgroundStartMillis = backgroundStartMillis
    }

    fun setElapsedMillis(elapsedMillis: Long) {
        this.elapsedMillis = elapsedMillis
    }

    init {
        if (HomeTimelineConfig.isBackgroundEnabled()) {
            disposables.add(applicationManager.getLifecycle().observeForeground().subscribe { onAppStateChanged(it) })
        }
        releaseCompletable.onCompleteRun { onRelease() }
    }
}

/*
 * Measures one tracking window on a scrolling list and reports it to HomeEventTracker.
 * startTracking records the item index, the list, its start position and the start time, then
 * schedules a timeout in timer. The window ends on that timeout, on any nonzero scroll state or on
 * any app-state emission. finishTracking acts only while timer is active and clears it first, so
 * each window is reported at most once. Releasing disposes disposables, which also clears a
 * pending timeout.
 */
package unnamed

import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class TimelineTracker(
    applicationManager: ActivityHost,
    releaseCompletable: CompletableAction
) {
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Holds only the pending timeout, and its being active is what marks a tracking window as
     * open.
     */
    private val timer: CompositeDisposable = CompositeDisposable()
    private var currentList: ScrollingRecyclerList? = null
    private var startPosition: Int = 0
    private var startTime: Long = 0
    private var itemIndex: Int = 0

    init {
        releaseCompletable.onRelease { disposables.dispose() }

        // Finish tracking whenever the application manager's state source emits
        disposables.add(applicationManager.stateSource().observe().subscribe { onAppStateChanged(it) })

        // Clear the pending timeout when the disposables are disposed
        disposables.add(RunnableDisposables.fromAction(timer::clear))
    }

    private fun onAppStateChanged(value: ConstantFunction) {
        finishTracking(false)
    }

    private fun finishTracking(didTimeout: Boolean) {
        // If we're tracking right now
        if (timer.isActive()) {
            timer.clear()

            // A timeout reports exactly 10000 ms instead of the time measured since startTime.
            val elapsed =
                (if (didTimeout) TimeUnit.MILLISECONDS.convert(TRACKING_TIMEOUT_SECONDS, TimeUnit.SECONDS) else Clock3.now() - startTime)
            val endPosition: Int =
                currentList?.position?.index ?: 0
            // Example: a start index of 12 and an end index of 5 give a displacement of 7.
            val displacement: Long = abs(endPosition - startPosition).toLong()
            HomeEventTracker.trackHomeFling(itemIndex, elapsed, displacement)
            currentList = null
        }
    }

    private fun onTimeout() {
        finishTracking(true)
    }

    fun onScrollStateChanged(scrollState: Int) {
        // Any scroll state other than 0 ends the current tracking
        if (scrollState != 0) {
            finishTracking(false)
        }
    }

    fun startTracking(index: Int, list: ScrollingRecyclerList) {
        itemIndex = index
        currentList = list
        startPosition = list.position.index
        startTime = Clock3.now()
        timer.set(
            BackgroundExecutor.schedule(
                TimeUnit.SECONDS,
                TRACKING_TIMEOUT_SECONDS
            ) { onTimeout() }
        )
    }

    companion object {
        /** Seconds after which tracking is finished as timed out */
        private const val TRACKING_TIMEOUT_SECONDS = 10L
    }
}

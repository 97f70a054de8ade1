/*
 * Tracks a count that reject raises and accept lowers, publishing it on a stream that ticks while
 * the app is started. Each tick emits the previous snapshot and then takes a new one, so emitted
 * values lag one tick behind. Releasing disposes the ticks and completes the stream.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import io.reactivex.disposables.Disposable
import io.reactivex.Scheduler

class ReconnectCounter(applicationLifecycle: ApplicationLifecycle, ioScheduler: Scheduler, releaseCompletable: CompletableAction) : TextCallback {

    private var pendingCount: Int = 0

    private var lastEmitted: Int = 0

    private val intervalSeconds: Long by lazy(IntervalFactory)

    private val openCursorSubject: BehaviorSubject<Int> by lazy(SubjectFactory)

    init {

        // Each lifecycle event starts a periodic tick that runs until the next stop event
        val subscription: Disposable = applicationLifecycle.observeStart().flatMap({
            Observable.interval(0L, intervalSeconds, TimeUnit.SECONDS, ioScheduler).takeUntil(applicationLifecycle.observeStop())
        }).subscribe({ onTick(it) })

        releaseCompletable.onCompleteRun { disposeAll(subscription) }
    }

    private fun onTick(k: Long?) {
        emitCount()
    }

    private fun disposeAll(disposable: Disposable) {
        disposable.dispose()
        openCursorSubject.onComplete()
    }

    private fun emitCount() {
        openCursorSubject.onNext(lastEmitted)
        lastEmitted = pendingCount
    }

    override fun accept(s: String) {
        // Floors the count at zero and caps the snapshot so the next tick cannot emit a stale
        // higher value; for example, pending 3 and snapshot 3 become 2 and 2 after one accept.
        pendingCount = maxOf(0, pendingCount - 1)
        lastEmitted = minOf(pendingCount, lastEmitted)
    }

    override fun reject(s: String) {
        pendingCount += 1
    }

    fun getOpenCursorStream(): Observable<Int> = openCursorSubject

    companion object
}

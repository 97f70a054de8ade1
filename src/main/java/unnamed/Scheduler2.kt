package unnamed

import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Runs work later, off the calling thread.
 */
object Scheduler2 {
    /** Runs [action] once after [delay] in [unit]. */
    fun schedule(unit: TimeUnit, delay: Long, action: () -> Unit): Disposable =
        Completable.timer(delay, unit).subscribe(action)
}

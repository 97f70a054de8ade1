/*
 * Base class that switches itself off after a delay: enabling schedules a background task that
 * calls setEnabled(false) once timeoutMillis has passed, and each setEnabled call first cancels
 * any pending task.
 */
package unnamed

import android.util.Log
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

/**
 * Common timeout handling.
 *
 * @param logTag Logging tag
 */
public abstract class TimeoutSwitch(private val logTag: String) {

    /**
     * Zero by default, which disables the timeout until setTimeout sets a positive value; a new
     * value only applies at the next setEnabled call.
     */
    private var timeoutMillis = 0L
    private val timer = CompositeDisposable()

    /**
     * Logs a debug line with previously specified `logTag`
     *
     * @param message Log message
     */
    protected fun log(message: String) {
        Log.d(logTag, message)
    }

    @Synchronized
    public open fun setEnabled(enabled: Boolean) {
        scheduleTimeout(enabled)
    }

    public fun setTimeout(timeoutMillis: Long) {
        log("Timeout enabled: $timeoutMillis ms")
        this.timeoutMillis = timeoutMillis
    }

    private fun scheduleTimeout(enabled: Boolean) {
        timer.clear()
        if (enabled && timeoutMillis > 0) {
            timer.add(
                BackgroundExecutor.schedule(TimeUnit.MILLISECONDS, timeoutMillis) {
                    log("Lock timeout, disabling")
                    setEnabled(false)
                }
            )
        }
    }
}

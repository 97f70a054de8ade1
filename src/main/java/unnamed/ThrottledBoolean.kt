package unnamed

import io.reactivex.Observable
import unnamed.PublishSubject
import java.util.concurrent.TimeUnit

class ThrottledBoolean {
    /**
     * Suppresses [emitIfNotSuppressed] for [SUPPRESS_TIME_MS] milliseconds.
     */
    fun setSuppressed() {
        suppressed = true
        val generation = ++suppressGeneration
        // Each call schedules its own reset, but only the latest call's timer ends suppression.
        Scheduler2.schedule(TimeUnit.MILLISECONDS, SUPPRESS_TIME_MS) {
            if (generation == suppressGeneration) suppressed = false
        }
    }
    fun emitIfNotSuppressed() {
        if (!suppressed) {
            // A suppressed false is dropped, not deferred; emitTrue always emits.
            subject.onNext(false)
        }
    }
    fun emitTrue() {
        subject.onNext(true)
    }

    /**
     * Observe throttled boolean action
     */
    fun observe(): Observable<Boolean> = subject

    private val subject: PublishSubject<Boolean> = PublishSubject.create()

    private var suppressed = false

    private var suppressGeneration = 0

    companion object {
        private const val SUPPRESS_TIME_MS: Long = 300 // Milliseconds
    }
}

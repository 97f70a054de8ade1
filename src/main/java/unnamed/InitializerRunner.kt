/*
 * Runs every initializer whose shouldInitialize returns true. Foreground ones run inline on the
 * calling thread. Background ones go to BackgroundExecutor with the low-priority scheduler and run
 * at background thread priority. An optional observer is told when the batch starts and ends, and
 * when each initializer starts and ends, with its elapsed time. A background failure is posted to
 * the main looper and rethrown there, wrapped in a RuntimeException.
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import io.reactivex.Scheduler

class InitializerRunner(
    private val appContext: Context,
    private val lowPriorityScheduler: Scheduler,
    private val systemClock: SystemClock2
) {

    private fun <C> runInitializer(
        initializer: AppComponent<C>,
        config: C,
        eventObserver: InitializerObserver?
    ) {
        // The duration is the difference between two systemClock.now() readings. If initialize
        // throws, onInitializerEnd is never called for that initializer.
        val start = systemClock.now()
        eventObserver?.onInitializerStart(initializer)
        initializer.initialize(appContext, config)
        eventObserver?.onInitializerEnd(initializer, systemClock.now() - start)
    }

    fun <C> initializeAll(
        initializers: Iterable<AppComponent<C>>,
        config: C
    ) {
        initializeAllObserved(initializers, config, null)
    }

    fun <C> initializeAllObserved(
        initializers: Iterable<AppComponent<C>>,
        config: C,
        eventObserver: InitializerObserver? = null
    ) {
        // onStart fires before filtering, and onEnd fires once every chosen initializer has been
        // run or handed to BackgroundExecutor.
        eventObserver?.onStart()
        initializers
            .filter { it.shouldInitialize(appContext, config) }
            .forEach { initializer ->
                when (initializer.phase) {
                    // Foreground initializers run synchronously, in iteration order, before the
                    // loop moves to the next one.
                    AppComponent.Phase.FOREGROUND -> runInitializer(initializer, config, eventObserver)
                    AppComponent.Phase.BACKGROUND -> BackgroundExecutor
                        .execute(lowPriorityScheduler) {
                            runInBackgroundSafely(initializer, config, eventObserver)
                        }.doOnError(errorHandler).subscribe()
                }
            }
        eventObserver?.onEnd()
    }

    private fun <C> runInBackgroundSafely(
        initializer: AppComponent<C>,
        config: C,
        eventObserver: InitializerObserver?
    ) {
        // The current thread priority is saved so the finally block can restore it even when the
        // initializer throws.
        val appTid = android.os.Process.getThreadPriority(android.os.Process.myTid())
        try {
            // Default priority for background is 10 where foreground is -2
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND)
            runInitializer(initializer, config, eventObserver)
        } finally {
            android.os.Process.setThreadPriority(appTid)
        }
    }

    interface InitializerObserver {
        fun onStart()
        fun onEnd()

        fun onInitializerStart(initializer: AppComponent<*>)
        fun onInitializerEnd(@Suppress("UNUSED_PARAMETER") initializer: AppComponent<*>, duration: Long)
    }

    class NoOpInitializerObserver : InitializerObserver {
        override fun onStart() {
            // No operation
        }

        override fun onEnd() {
            // No operation
        }

        override fun onInitializerStart(initializer: AppComponent<*>) {
            // No operation
        }

        override fun onInitializerEnd(@Suppress("UNUSED_PARAMETER") initializer: AppComponent<*>, duration: Long) {
            // No operation
        }
    }

    companion object {

        /**
         * Posting to the main looper makes the wrapped failure surface on the main thread instead
         * of staying inside the Rx error path.
         */
        private val errorHandler = ThrowingConsumer2<Throwable> { failure ->
            Handler(Looper.getMainLooper())
                .post { throwFailure(failure) }
        }

        private fun throwFailure(failure: Throwable) {
            throw RuntimeException("Failure running background blocking initializers", failure)
        }
    }
}

/*
 * Wraps an RxJava Completable so callers can register an action that runs once the completable
 * finishes. The completable comes from a subclass or from fromCompletable. Exceptions thrown by
 * the action go to ErrorReporter instead of the Rx error path. A completable that errors never
 * runs the action.
 */
package unnamed

import io.reactivex.Completable
import io.reactivex.functions.Action
import io.reactivex.observers.DisposableCompletableObserver

abstract class CompletableAction : CompletableHolder {
    /**
     * The subscription is not returned, so a caller cannot cancel a pending action.
     */
    open fun onCompleteRun(action: Action) {
        completable.subscribe(RunOnCompleteObserver(action))
    }

    companion object {
        /**
         * Built on Completable.never(), so any action passed to onCompleteRun on this instance
         * never runs.
         */
        @JvmField
        val NEVER: CompletableAction = fromCompletable(Completable.never())

        @JvmStatic
        fun fromCompletable(completable: Completable): CompletableAction {
            return CompletableBacked(completable)
        }
    }

    private class CompletableBacked(override val completable: Completable) : CompletableAction()

    class RunOnCompleteObserver(private val action: Action) : DisposableCompletableObserver() {
        /**
         * Reports instead of rethrowing, so a failing action does not reach RxJava's global error
         * handler, and dispose() still runs afterwards.
         */
        override fun onComplete() {
            try {
                action.run()
            } catch (e: Exception) {
                ErrorReporter.report(e)
            }
            dispose()
        }

        /**
         * An error completes the wait silently, and the action is skipped.
         */
        override fun onError(e: Throwable) {
            dispose()
        }
    }
}

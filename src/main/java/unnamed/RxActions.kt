package unnamed

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action

/** Actions that streams run at their end. */
object RxActions {
    /** Disposes the given subscriptions once the stream completes. */
    class CompleteAction(private val disposables: CompositeDisposable) : Action {
        override fun run() {
            disposables.dispose()
        }
    }
}

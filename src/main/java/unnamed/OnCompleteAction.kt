package unnamed

import io.reactivex.functions.Action

/** Disposes the given disposable when run. */
class OnCompleteAction(private val disposable: CompositeDisposable) : Action {
    /**
     * Used as a completion hook so a container's subscriptions end with the stream.
     */
    override fun run() {
        disposable.dispose()
    }
}

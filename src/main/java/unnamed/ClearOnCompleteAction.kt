package unnamed

import io.reactivex.disposables.CompositeDisposable

/**
 * Clears the passed [CompositeDisposable] on complete
 */
class ClearOnCompleteAction(private val disposables: CompositeDisposable) : Action2 {
    /**
     * Disposes everything in the container once the stream completes.
     */
    override fun run() = disposables.clear()
}

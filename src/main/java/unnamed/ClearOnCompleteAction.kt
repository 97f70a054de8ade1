package unnamed

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action

/**
 * Clears the passed [CompositeDisposable] on complete
 */
class ClearOnCompleteAction(private val disposables: CompositeDisposable) : Action {
    /**
     * Disposes everything in the container once the stream completes.
     */
    override fun run() = disposables.clear()
}

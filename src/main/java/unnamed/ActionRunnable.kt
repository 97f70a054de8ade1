package unnamed

import io.reactivex.disposables.CompositeDisposable

/**
 * This lets a disposal be passed wherever an Action2 is expected.
 */
class ActionRunnable(private val action: CompositeDisposable) : Action2 {
    override fun run() {
        action.dispose()
    }
}

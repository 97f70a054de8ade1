package unnamed

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action

/**
 * This lets a disposal be passed wherever an Action is expected.
 */
class ActionRunnable(private val action: CompositeDisposable) : Action {
    override fun run() {
        action.dispose()
    }
}
